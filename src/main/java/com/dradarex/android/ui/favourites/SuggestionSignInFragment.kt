/*
 * Shows a sign-in prompt made of two `FastAdd` views, each built from a string resource key and
 * the JSON config found for that key. One shared `ViewsContext` carries three color entries.
 * `applyColors` sets them to accent colors while the sign-in container has focus and to one
 * translucent white otherwise. Clicking the container navigates to the `signIn` destination. On
 * TV, focus is kept on the container, and the nav bar is re-enabled on every resume.
 */
package com.dradarex.android.ui.favourites

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentSuggestionSignInBinding
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.ui.base.getTvActivity
import com.dradarex.android.utils.getJsonConfigValue

@Suppress("HasPlatformType")
class SuggestionSignInFragment :BaseFragment<FavoritesViewModel>(R.layout.fragment_suggestion_sign_in){

    private val binding by viewBinding(FragmentSuggestionSignInBinding::bind)

    private val navController by lazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setEmptyOnBackPressed()

        val context = FastAdd.createDefaultViewsContext(requireActivity())
        val mainSuggestionText: String = getString(R.string.sign_in_suggestion_text_json)
        val signInText: String = getString(R.string.sign_in_button_tv_json)

        // Fills the context with the unfocused colors before the views below are created from it.
        applyColors(context, false)

        // The resource string serves both as the view's key and as the key used to look up its
        // JSON config.
        FastAdd.createFastAddView(
            binding.suggestionText, context, mainSuggestionText,
            getJsonConfigValue(
                activity,
                mainSuggestionText
            )
        )
        FastAdd.createFastAddView(
            binding.signInContainer, context, signInText,
            getJsonConfigValue(
                activity,
                signInText
            )
        )

        binding.signInContainer.setOnClickListener {
            navController.navigate(R.id.signIn)
        }

        // Rewrites the same shared context on every focus change, so focus toggles between the two
        // color sets.
        binding.signInContainer.setOnFocusChangeListener { _, hasFocus ->
            applyColors(context, hasFocus)
        }

        // Only on a TV activity: up and down point back to the container itself, so D-pad up/down
        // cannot leave it, while left moves to `myListIcon`.
        getTvActivity()?.let {
            binding.signInContainer.apply {
                nextFocusUpId = R.id.signInContainer
                nextFocusLeftId = R.id.myListIcon
                nextFocusDownId = R.id.signInContainer
            }
        }

        // Starts with focus on the button, which also fires the focus listener and applies the
        // focused colors.
        binding.signInContainer.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        getTvActivity()?.changeNavBarEnable(true)
    }

    /**
     * In the unfocused state all three keys get `#1affffff`, which is white with alpha 0x1A (26 of
     * 255); when focused, each key gets its own opaque color.
     */
    fun applyColors(context: ViewsContext, hasFocus: Boolean) {
        context.addData(mapOf(
            Pair(getString(R.string.first_color),if (hasFocus) "#3077b7" else "#1affffff"),
            Pair(getString(R.string.sec_color),if (hasFocus) "#49448d" else "#1affffff"),
            Pair(getString(R.string.third_color),if (hasFocus) "#cd3984" else "#1affffff")
        ))
    }

}
