/*
 * Builds the TV verify-account screen from JSON with the stored email, and below it a FastAdd Sign
 * In button that goes back when clicked. The email and derived lengths are added to the views
 * context before the main view is built. The button text and top margin are added afterwards, and
 * only the button uses them. Each focus change rebuilds the button from the focused or default
 * JSON, reusing the same views context.
 */
package com.dradarex.android.ui.sign_up

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentVerifyTvBinding
import com.dradarex.android.ui.base.BaseFragment
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getJsonConfigValue

class VerifyTvFragment : BaseFragment<VerifyViewModel>(R.layout.fragment_verify_tv) {

    private val binding by viewBinding(FragmentVerifyTvBinding::bind)

    /**
     * Read but not used in this class; 0 when absent.
     */
    private val fragmentId: Int by lazy { arguments?.getInt("fragment_id") ?: 0 }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewsContext = FastAdd.createDefaultViewsContext(requireActivity())
        val verifyJson = getString(R.string.verify_account_tv_json)
        val email = DataHolder.email
        viewsContext.addData(
            mapOf(
                getString(R.string.email_key) to email,
                getString(R.string.end_index_key) to email.length + VerifyFragment.START_STRING_INDEX,
                getString(R.string.string_length_key) to email.length + VerifyFragment.STRING_LENGTH
            )
        )
        FastAdd.createFastAddView(
            binding.verifyContainer,
            viewsContext,
            verifyJson,
            getJsonConfigValue(activity, verifyJson)
        )
        // This data goes into the same context after the main view is built, so it reaches the
        // button built next.
        viewsContext.addData(
            mapOf(
                getString(R.string.action_text) to "Sign In",
                getString(R.string.top_margin) to 30
            )
        )
        val buttonJson = getString(R.string.submit_button_default_tv_json)
        rebuildSignInButton(viewsContext, buttonJson)
        // Clicking goes back through the activity's back dispatcher instead of navigating to a
        // destination.
        binding.signInContainer.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.signInContainer.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                // Redraw the button in its focused or default look
                val json = getString(
                    if (hasFocus) R.string.submit_button_focused_tv_json else R.string.submit_button_default_tv_json
                )
                rebuildSignInButton(viewsContext, json)
            }
        // If the container takes focus here, the listener redraws the button in its focused look
        // at once.
        binding.signInContainer.requestFocus()
    }

    fun rebuildSignInButton(
        context: ViewsContext,
        buttonJson: String
    ) {
        // Clearing first keeps each rebuild from stacking a second button into the container.
        binding.signInContainer.removeAllViews()
        FastAdd.createFastAddView(
            binding.signInContainer,
            context,
            buttonJson,
            getJsonConfigValue(activity, buttonJson)
        )
    }

    override fun onStart() {
        // Sends the same SignUpConfirm event as VerifyFragment, before the superclass runs
        // onStart.
        PageOpenEventSender.send(ScreenRoute.SignUpConfirm)
        super.onStart()
    }
}
