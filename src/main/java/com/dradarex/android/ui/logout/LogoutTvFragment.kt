/*
 * Builds a TV settings screen from JSON-configured FastAdd views: a settings header plus profile,
 * preferred-language and sign-in/out items that share one ViewsContext. Sign-in state from
 * LogoutViewModel decides whether the profile item is built and wired, which text the last item
 * shows, and where D-pad focus starts and moves. Each item gets click and focus listeners carrying
 * its index. After wiring, the view model is asked to load the user's profile.
 */
package com.dradarex.android.ui.logout

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import by.kirich1409.viewbindingdelegate.viewBinding

import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentLogoutTvBinding
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getJsonConfigValue

import dagger.hilt.android.AndroidEntryPoint

import logout.LogoutTvClickListener
import logout.LogoutTvFocusListener

@AndroidEntryPoint
class LogoutTvFragment : Hilt_LogoutTvFragment<LogoutViewModel>(R.layout.fragment_logout_tv) {

    private val binding by viewBinding(FragmentLogoutTvBinding::bind)
    val viewModel: LogoutViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setEmptyOnBackPressed()


        // Each string is passed both as the name to createFastAddView and as the lookup key for
        // getJsonConfigValue.
        val settingsText = getString(R.string.settings_text_tv_json)
        val profileText = getString(R.string.profile_text_tv_json)
        val prefLangText = getString(R.string.pref_lang_text_tv_json)
        // Signed-in users see the logout text and others see the sign-in text, in the same
        // container.
        val signText = getString(
            if (viewModel.isUserSignedIn()) R.string.logout_text_tv_json else R.string.settings_sign_in_text_tv_json
        )

        val context = requireActivity()
        val data = FastAdd.createDefaultViewsContext(context)

        // Seeds all three colour keys with the unfocused colour, for example "#4f4f4f", before any
        // view below is created from this shared context.
        putTextColor(false, data, getString(R.string.logout_text_color))
        putTextColor(false, data, getString(R.string.pref_lang_text_color))
        putTextColor(false, data, getString(R.string.profile_text_color))

        FastAdd.createFastAddView(
            binding.settingsText,
            data,
            settingsText,
            getJsonConfigValue(activity, settingsText)
        )

        // Left from any item moves focus to the user logo view that matches the sign-in state.
        val sigInId = if (viewModel.isUserSignedIn()) R.id.vUserLogo else R.id.vEmptyUserLogo

        // The listeners' index picks the item: 0 profile, 1 language, 2 sign in/out
        if (viewModel.isUserSignedIn()) {
            // Only signed-in users get a built, clickable profile item; when signed out,
            // profileContainer gets no FastAdd view or listeners.
            FastAdd.createFastAddView(
                binding.profileContainer,
                data,
                profileText,
                getJsonConfigValue(activity, profileText)
            )
            binding.profileContainer.onFocusChangeListener =
                LogoutTvFocusListener(
                    this,
                    data,
                    0
                )
            binding.profileContainer.setOnClickListener(
                LogoutTvClickListener(
                    this,
                    0
                )
            )
            with(binding.profileContainer) {
                // Up points to itself, so focus cannot leave the top item upward.
                nextFocusUpId = R.id.profileContainer
                nextFocusDownId = R.id.prefLangContainer
                nextFocusLeftId = sigInId
                // The profile item takes initial focus when present; otherwise the language item
                // takes it in the else branch.
                requestFocus()
            }
            with(binding.prefLangContainer) {
                nextFocusUpId = R.id.profileContainer
                nextFocusDownId = R.id.logoutContainer
                nextFocusLeftId = sigInId
            }
        } else {
            with(binding.prefLangContainer) {
                // With no profile item, language is the top item, so up loops back to itself.
                nextFocusUpId = R.id.prefLangContainer
                nextFocusDownId = R.id.logoutContainer
                nextFocusLeftId = sigInId
                requestFocus()
            }
        }

        FastAdd.createFastAddView(
            binding.prefLangContainer,
            data,
            prefLangText,
            getJsonConfigValue(activity, prefLangText)
        )
        FastAdd.createFastAddView(
            binding.logoutContainer,
            data,
            signText,
            getJsonConfigValue(activity, signText)
        )

        binding.prefLangContainer.setOnClickListener(
            LogoutTvClickListener(
                this,
                1
            )
        )
        with(binding.logoutContainer) {
            // No down target is set, so moving down from the last item falls back to the default
            // focus search.
            nextFocusLeftId = sigInId
            nextFocusUpId = R.id.prefLangContainer
            setOnClickListener(LogoutTvClickListener(this@LogoutTvFragment, 2))
        }

        binding.prefLangContainer.onFocusChangeListener =
            LogoutTvFocusListener(
                this,
                data,
                1
            )
        binding.logoutContainer.onFocusChangeListener =
            LogoutTvFocusListener(
                this,
                data,
                2
            )

        // The view model skips this request when nobody is signed in.
        viewModel.getUserInfo()
    }

    override fun onStart() {
        // Sent on every start, so returning to this screen reports a new Settings page open.
        PageOpenEventSender.send(ScreenRoute.Settings)
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The safe call skips this when tvActivity is null.
        tvActivity?.changeNavBarEnable(true)
    }

    companion object {
        private const val DEFAULT_TEXT_COLOR = "#4f4f4f"
        private const val FOCUSED_TEXT_COLOR = "#f5f5f5"
        private const val PREV_DESTINATION_OFFSET = 2

        /**
         * Wraps the chosen colour in a one-entry map under key and adds it to data; focused = true
         * with key k adds k to "#f5f5f5".
         */
        fun putTextColor(focused: Boolean, data: ViewsContext, key: String) {
            val value = if (focused) FOCUSED_TEXT_COLOR else DEFAULT_TEXT_COLOR
            val map = mapOf(key to value)
            data.addData(map)
        }
    }
}
