/*
 * Builds and runs the tablet sign-in screen. When the view is created, it sets the margins for the
 * screen orientation. It then builds the field error messages, the submit button, the social login
 * block and the sign-up links from JSON configs through FastAdd, and attaches the listeners. Every
 * keystroke in the email or password field re-runs validation, shows or hides the error views,
 * re-anchors the layout under whichever message is visible, and rebuilds the submit button as
 * active or inactive. Submitting sends the credentials to SignInViewModel, whose LOADING, SUCCESS
 * and ERROR results drive the progress view and the navigation. The visibility of the error views
 * is the shared state here: the setError* methods write it and checkFieldsState and the constraint
 * methods read it, so validation must run first.
 */
package com.dradarex.android.ui.sign_in

import com.dradarex.android.ui.base.getMainActivity
import com.dradarex.android.ui.base.getBaseActivity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.dradarex.android.R
import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.data.models.UvoFlowData
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentSignInTabletBinding
import com.dradarex.android.ui.base.BaseSignViewModel
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getHomeNavigationId
import com.dradarex.android.utils.getJsonConfigValue
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.signin.SignInLinkClickLambda
import app.signin.collectSignInLifecycle

@AndroidEntryPoint
class SignInTabletFragment :
    Hilt_SignInTabletFragment<SignInViewModel>(R.layout.fragment_sign_in_tablet) {

    val binding by viewBinding(FragmentSignInTabletBinding::bind)

    val viewModel: SignInViewModel by viewModels()

    val signViewModel by viewModels<BaseSignViewModel>()

    /**
     * requireArguments() throws when the fragment has no arguments, so this is only read through
     * fragmentId after its null check. A bundle without the key yields 0, the Bundle.getInt
     * default.
     */
    private val argumentsFragmentId: Int by lazy { requireArguments().getInt(NAV_ID) }

    // Falls back to the home destination when the fragment was opened without arguments
    val fragmentId: Int
        get() = if (arguments == null) requireContext().getHomeNavigationId() else argumentsFragmentId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Portrait uses bg_sign_in and landscape uses bg_sign_in_large; the margins below are
        // chosen by the same orientation test.
        binding.constraint.setBackgroundResource(
            if (requireContext().isVerticalOrientation()) R.drawable.bg_sign_in else R.drawable.bg_sign_in_large
        )

        // This context is shared by all five error message views and the submit button. It is also
        // passed on to checkFieldsState, so every rebuilt submit button is made from the same
        // context and data.
        val fastAddRootContext = FastAdd.createDefaultViewsContext(requireActivity())
        val baseActivity = getBaseActivity()
        // The safe call skips this action, and the shared sign view model is still set to sign-in
        // mode (mSign = false), when the fragment is not hosted by a base activity.
        baseActivity?.handleActions("000007")
        signViewModel.setSignUp(mSign = false)

        val emptyEmailJson = getString(R.string.empty_email_json)
        val invalidEmailJson = getString(R.string.invalid_format_email_json)
        val emptyPasswordJson = getString(R.string.empty_password_json)
        val tooLongPasswordJson = getString(R.string.too_long_password_json)
        val invalidPasswordJson = getString(R.string.invalid_format_password_json)

        // The left_padding entry is added before any view is created from this context.
        fastAddRootContext.addData(mapOf(getString(R.string.left_padding) to 0))

        // Each error message is built from the JSON config stored under the same string that is
        // used as its view UID, so one resource name both finds the config and identifies the
        // view.
        FastAdd.createFastAddView(
            viewRoot = binding.emptyErrorMessageEmail,
            viewsContext = fastAddRootContext,
            viewUId = emptyEmailJson,
            json = getJsonConfigValue(baseActivity, emptyEmailJson)
        )
        FastAdd.createFastAddView(
            viewRoot = binding.invalidFormatMessageEmail,
            viewsContext = fastAddRootContext,
            viewUId = invalidEmailJson,
            json = getJsonConfigValue(baseActivity, invalidEmailJson)
        )
        FastAdd.createFastAddView(
            viewRoot = binding.emptyErrorMessagePassword,
            viewsContext = fastAddRootContext,
            viewUId = emptyPasswordJson,
            json = getJsonConfigValue(baseActivity, emptyPasswordJson)
        )
        FastAdd.createFastAddView(
            viewRoot = binding.tooLongMessagePassword,
            viewsContext = fastAddRootContext,
            viewUId = tooLongPasswordJson,
            json = getJsonConfigValue(baseActivity, tooLongPasswordJson)
        )
        FastAdd.createFastAddView(
            viewRoot = binding.invalidFormatMessagePassword,
            viewsContext = fastAddRootContext,
            viewUId = invalidPasswordJson,
            json = getJsonConfigValue(baseActivity, invalidPasswordJson)
        )

        // The button starts as the inactive variant and is disabled, since both fields are empty.
        // checkFieldsState replaces it on the first edit of either field.
        val jsonUID = getString(R.string.submit_button_not_active)
        FastAdd.createFastAddView(
            viewRoot = binding.submitContainer,
            viewsContext = fastAddRootContext,
            viewUId = jsonUID,
            json = getJsonConfigValue(activity, jsonUID)
        )
        binding.submitContainer.isEnabled = false

        // Margins are given in dp and converted here. Portrait gives the sign layout 177dp and the
        // logo 68dp; landscape gives 30dp and 40dp. The params are assigned back so the views take
        // the new margins.
        val signLayoutParams = (binding.signLayout.layoutParams as ConstraintLayout.LayoutParams)
        val topSignMargin = dpToPx(if (requireContext().isVerticalOrientation()) SIGN_TOP_MARGIN_VERTICAL else SIGN_TOP_MARGIN_HORIZONTAL)
        val topLogoMargin = dpToPx(if (requireContext().isVerticalOrientation()) TOP_MARGIN_VERTICAL else TOP_MARGIN_HORIZONTAL)
        signLayoutParams.topMargin = topSignMargin
        binding.signLayout.layoutParams = signLayoutParams
        val headerLogoParams = binding.headerLogo.layoutParams as ConstraintLayout.LayoutParams
        headerLogoParams.topMargin = topLogoMargin
        binding.headerLogo.layoutParams = headerLogoParams

        // Each provider needs both its remote config flag and its DataHolder flag. The whole
        // social block is skipped when no provider passes, or when there is no main activity.
        getMainActivity()?.let { appContext ->
            val facebookEnabled = appContext.remoteConfig
                .getBoolean(getString(R.string.show_facebook_key)) && DataHolder.isFacebookEnabled
            val googleEnabled =
                appContext.remoteConfig.getBoolean(getString(R.string.show_google_key)) && DataHolder.isGoogleEnabled
            val appleEnabled =
                appContext.remoteConfig.getBoolean(getString(R.string.show_apple_key)) && DataHolder.isAppleEnabled
            if (facebookEnabled || googleEnabled || appleEnabled) {
                // Link clicks in this block go through SignInLinkClickLambda created with 0; the
                // sign-up links below use the same class with 1.
                val dataContext = FastAdd.createCustomViewsContext(
                    requireActivity(),
                    SignInLinkClickLambda(this, 0)
                )
                // Each provider gets its own visibility value, so inside the shown block only the
                // enabled providers appear. For example, Google on and Apple off shows only
                // Google.
                dataContext.addData(
                    mapOf(
                        getString(R.string.is_facebook_visible) to getVisibility(facebookEnabled),
                        getString(R.string.is_google_visible) to getVisibility(googleEnabled),
                        getString(R.string.is_apple_visible) to getVisibility(appleEnabled)
                    )
                )
                val socialLoginJson = getString(R.string.social_login_json)
                FastAdd.createFastAddView(
                    viewRoot = binding.socialLoginContainer,
                    viewsContext = dataContext,
                    viewUId = socialLoginJson,
                    json = getJsonConfigValue(activity, socialLoginJson)
                )
                // The container and both delimiters are made visible only on this branch.
                binding.socialLoginContainer.isVisible = true
                binding.leftDelimiter.isVisible = true
                binding.rightDelimiter.isVisible = true
            }
        }

        // Tapping the background clears focus from both fields, which fires the focus listeners
        // set at the end of this method.
        binding.root.setOnClickListener {
            binding.editEmail.clearFocus()
            binding.editPassword.clearFocus()
        }

        binding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            // The order matters. The empty check runs first so the format check can see
            // emptyErrorMessageEmail and stay hidden: empty text shows only the empty message,
            // while "abc" shows only the format message. The title constraint and checkFieldsState
            // run last because they read the visibility that was just set.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                setErrorEmptyEmailVisibility(text.isNullOrEmpty())
                setErrorInvalidFormatEmailVisibility(!text.toString().isEmailValid())
                constraintPasswordTitle()
                checkFieldsState(fastAddRootContext)
                checkPasswordVisibility()
            }
        })

        binding.editPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {}
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            // The checks run from highest to lowest precedence, and each later one defers to the
            // earlier ones. A 70-character password of allowed characters shows the too-long
            // message, and the format setter then hides its own message because the too-long
            // message is visible. The error line stays on either way.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                setErrorEmptyPasswordVisibility(text.isNullOrEmpty())
                setErrorTooLongPasswordVisibility(text.toString().length > MAX_PASSWORD_LENGTH)
                setErrorInvalidFormatPasswordVisibility(!text.toString().isPasswordValid())
                constraintSignButton()
                checkFieldsState(fastAddRootContext)
                checkPasswordVisibility()
            }
        })

        // Social sign-in results (Google, Apple, Facebook) go on to the next screen, collected while
        // the view is started.
        lifecycleScope.launch { collectSignInLifecycle() }

        // The eye icon is shown while the text is masked. Tapping it swaps to the crossed eye and
        // a visible-password input type; tapping again restores masking.
        binding.frameEye.setOnClickListener {
            if (binding.eye.isVisible) {
                binding.eye.isVisible = false
                binding.crossedEye.isVisible = true
                binding.editPassword.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                binding.eye.isVisible = true
                binding.crossedEye.isVisible = false
                binding.editPassword.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            constraintSignButton()
        }

        // A disabled view does not run its click listener, so the enabled state set by
        // checkFieldsState decides whether this fires.
        binding.submitContainer.setOnClickListener { signIn() }

        // LOADING shows the progress view and ERROR hides it. SUCCESS with a null response does
        // nothing. SUCCESS with a profile lacking a first or last name goes to the profile screen;
        // otherwise it runs the after-sign-in script.
        viewModel.signInResult.observe(viewLifecycleOwner) { statusResponse ->
            when (statusResponse.statusResult) {
                UvoFlowData.STATUS.LOADING -> {
                    binding.progressView.isVisible = true
                }
                UvoFlowData.STATUS.SUCCESS -> {
                    statusResponse.response?.let { profileData ->
                        if (profileData.firstName.isNullOrEmpty() || profileData.lastName.isNullOrEmpty()) {
                            // A missing first or last name sends the user to the profile screen
                            // instead of continuing.
                            navigateToProfile()
                        } else {
                            handleNextActions()
                        }
                    }
                }
                UvoFlowData.STATUS.ERROR -> {
                    binding.progressView.isVisible = false
                }
            }
        }

        // The emitted value is ignored; any emission runs the after-sign-in script.
        viewModel.openProfileScreen.observe(viewLifecycleOwner) {
            handleNextActions()
        }

        // Comparing to true treats a missing base activity or remote config as false, so the
        // sign-up links then stay hidden.
        if (getBaseActivity()?.remoteConfig?.getBoolean(getString(R.string.show_sign_up_key)) == true) {
            val dataContext = FastAdd.createCustomViewsContext(requireActivity(), SignInLinkClickLambda(this, 1))
            FastAdd.createFastAddView(
                viewRoot = binding.signUpContainer,
                viewsContext = dataContext,
                viewUId = "sign_in_terms_tablet.json",
                json = getJsonConfigValue(activity, "sign_in_terms_tablet.json")
            )
            binding.signUpContainer.isVisible = true
        }

        // While the line under the field is visible, focus is ignored and the not-selected branch
        // of updateBackground is used. Otherwise the focus state picks the branch.
        binding.editEmail.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            val oldBackground = binding.buttonLineEmail.background
            if (binding.buttonLineEmail.isVisible) {
                updateBackground(oldBackground)
            } else {
                updateBackground(oldBackground, hasFocus)
            }
        }
        binding.editPassword.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            val oldBackground = binding.buttonLinePassword.background
            if (binding.buttonLinePassword.isVisible) {
                updateBackground(oldBackground)
            } else {
                updateBackground(oldBackground, hasFocus)
            }
        }
    }

    override fun onStart() {
        PageOpenEventSender.send(ScreenRoute.SignIn)
        super.onStart()
    }

    /**
     * Always restyles both fields together. When selected, a previous line_selected_button_field
     * background gives line_sign_in_selected, and anything else gives line_selected_button_field.
     * When not selected, a previous line_sign_in_not_selected gives line_sign_in_selected, and
     * anything else gives line_sign_in_not_selected. The old background is compared with a newly
     * loaded drawable of each resource.
     */
    private fun updateBackground(old: Drawable?, isSelected: Boolean = false) {
        when {
            isSelected -> {
                when (old) {
                    ContextCompat.getDrawable(requireContext(), R.drawable.line_selected_button_field) -> {
                        setEditBackground(binding.editEmail, R.drawable.line_sign_in_selected)
                        setEditBackground(binding.editPassword, R.drawable.line_sign_in_selected)
                    }
                    else -> {
                        setEditBackground(binding.editEmail, R.drawable.line_selected_button_field)
                        setEditBackground(binding.editPassword, R.drawable.line_selected_button_field)
                    }
                }
            }
            else -> {
                when (old) {
                    ContextCompat.getDrawable(requireContext(), R.drawable.line_sign_in_not_selected) -> {
                        setEditBackground(binding.editEmail, R.drawable.line_sign_in_selected)
                        setEditBackground(binding.editPassword, R.drawable.line_sign_in_selected)
                    }
                    else -> {
                        setEditBackground(binding.editEmail, R.drawable.line_sign_in_not_selected)
                        setEditBackground(binding.editPassword, R.drawable.line_sign_in_not_selected)
                    }
                }
            }
        }
    }

    /**
     * Loads a new drawable from the resource on each call, so the fields never share one instance.
     */
    fun setEditBackground(editText: EditText, @DrawableRes drawableId: Int) {
        editText.background = ContextCompat.getDrawable(requireContext(), drawableId)
    }

    /**
     * The button is enabled only when neither field shows an error line and both fields contain
     * text. For example, a valid email with an empty password keeps it disabled.
     */
    private fun checkFieldsState(fastAddRootContext: ViewsContext) {
        val isSignInEnabled = !(binding.errorLineEmail.isVisible || binding.errorLinePassword.isVisible
                || binding.editEmail.text.isEmpty() || binding.editPassword.text.isEmpty())

        binding.submitContainer.isEnabled = isSignInEnabled

        // The old children are removed before the new JSON view is added, so the container holds a
        // single button variant.
        binding.submitContainer.removeAllViews()
        val jsonUID = getString(if (isSignInEnabled) R.string.submit_button else R.string.submit_button_not_active)
        FastAdd.createFastAddView(
            viewRoot = binding.submitContainer,
            viewsContext = fastAddRootContext,
            viewUId = jsonUID,
            json = getJsonConfigValue(activity, jsonUID)
        )
    }

    /**
     * A non-empty password shows the eye unless the crossed eye is already shown. Clearing the
     * field hides both icons.
     */
    private fun checkPasswordVisibility() {
        val password = binding.editPassword.text.toString()
        if (password.isNotEmpty() && !binding.crossedEye.isVisible) {
            binding.eye.isVisible = true
        }
        if (binding.editPassword.text.isNullOrEmpty()) {
            binding.eye.isVisible = false
            binding.crossedEye.isVisible = false
        }
    }

    /**
     * The password title sits under the visible email message, with the empty message taking
     * priority, or under the field itself when neither message shows.
     */
    private fun constraintPasswordTitle() {
        val layoutParams = (binding.passwordTitle.layoutParams as ConstraintLayout.LayoutParams)
        layoutParams.topToBottom = when {
            binding.emptyErrorMessageEmail.isVisible -> binding.emptyErrorMessageEmail.id
            binding.invalidFormatMessageEmail.isVisible -> binding.invalidFormatMessageEmail.id
            else -> binding.editEmail.id
        }
        binding.passwordTitle.layoutParams = layoutParams
    }

    private fun constraintSignButton() {
        val layoutParams = (binding.submitContainer.layoutParams as ConstraintLayout.LayoutParams)
        var isPaddingNecessary = false
        layoutParams.topToBottom = when {
            // The too-long message is anchored through the empty message's ID, so both cases place
            // the button under that same view.
            binding.emptyErrorMessagePassword.isVisible || binding.tooLongMessagePassword.isVisible -> binding.emptyErrorMessagePassword.id
            binding.invalidFormatMessagePassword.isVisible -> binding.invalidFormatMessagePassword.id
            else -> {
                isPaddingNecessary = true
                binding.editPassword.id
            }
        }
        // The button sits 42dp below the password field itself and 38dp below an error message.
        val topMargin = if (isPaddingNecessary) 42 else 38
        layoutParams.topMargin = dpToPx(topMargin)
        binding.submitContainer.layoutParams = layoutParams
    }

    /**
     * The script is registered under AFTER_SIGN_IN_ID before handleActions is asked to run that
     * ID, so parsing has to come first.
     */
    fun handleNextActions() {
        val afterSignInAction = "after_sign_in_mobile"
        // Screen script: shows onboarding once per user, otherwise loads the available modules and opens home
        parseScreenStr(
            AFTER_SIGN_IN_ID,
            afterSignInAction,
            "\n{\n  \"id\": \"0000033\",\n  \"actions\": [\n    {\n      \"aT\": \"ifCall\",\n      \"p0\": {\n        \"firstValue\": {\n          \"aT\": \"call\",\n          \"p0\": \"getSLocal\",\n          \"vt\": \"onboarding_shown_usr\"\n        },\n        \"secondValue\": {\n          \"p\": \"\"\n        },\n        \"type\": \"str\",\n        \"condition\": \"==\"\n      },\n      \"p1\": [\n        {\n          \"aT\": \"call\",\n          \"p0\": \"saveLocal\",\n          \"p2\": \"true\",\n          \"vt\": \"onboarding_shown_usr\"\n        },\n        {\n          \"aT\": \"call\",\n          \"p0\": \"navigate\",\n          \"p1\": \"ChL\"\n        }\n      ],\n      \"p2\": [\n        {\n          \"aT\": \"call\",\n          \"p0\": \"serverAPIRequest\",\n          \"p1\": {\n            \"url\": \"/api/web/modules\",\n            \"method\": \"GET\",\n            \"cA\": [\n              {\n                \"aT\": \"call\",\n                \"p0\": \"setAvailableModules\",\n                \"p1\": {\n                  \"aT\": \"call\",\n                  \"p0\": \"responses\",\n                  \"p1\": \"modules\",\n                  \"p2\": \"a:payload\",\n                  \"p3\": \"arr\"\n                }\n              },\n              {\n                \"aT\": \"call\",\n                \"p0\": \"clearBS\"\n              },\n              {\n                \"aT\": \"call\",\n                \"p0\": \"navigate\",\n                \"p1\": \"Hm\"\n              }\n            ]\n          }\n        }\n      ]\n    }\n  ]\n}\n"
        )
        getBaseActivity()?.handleActions(AFTER_SIGN_IN_ID)
    }

    private fun String.isEmailValid(): Boolean {
        val emailPattern = ".+@.+\\..+".toRegex()
        return this.matches(emailPattern)
    }

    /**
     * Allows only ASCII letters, digits and @#$&_-*!?. with at least one character. "pass word"
     * fails on the space and "pässword" fails on the umlaut.
     */
    private fun String.isPasswordValid(): Boolean {
        val passwordPattern = "^[A-Za-z0-9@#\$&_\\-*!?.]+\$".toRegex()
        return this.matches(passwordPattern)
    }

    private fun signIn() {
        // The field text is sent exactly as typed, with no trimming.
        viewModel.requestSignIn(binding.editEmail.text.toString(), binding.editPassword.text.toString())
    }

    private fun onSocialLinkClick(linkUid: Int) {
        // 1 starts Google login and 2 starts Facebook login; any other value is ignored.
        when (linkUid) {
            1 -> googleLogin()
            2 -> facebookLogin()
        }
    }

    /**
     * This screen is popped before sign-up is opened, and fragmentId is passed on under the same
     * NAV_ID key.
     */
    fun navigateSignUp() {
        navigateBack()
        navigationController.navigate(R.id.navigation_sign_up, bundleOf(NAV_ID to fragmentId))
    }

    /**
     * Clears DataHolder.isProfile, then opens the profile screen with a payload whose five fields
     * are all null, along with fragmentId.
     */
    private fun navigateToProfile() {
        DataHolder.isProfile = false
        val bundle = bundleOf(
            SIGN_IN_PROFILE to UserProfilePayload(null, null, null, null, null),
            NAV_ID to fragmentId
        )
        navigationController.navigate(R.id.navigation_profile, bundle)
    }

    /**
     * The error line and the empty message are toggled together. This setter runs first and
     * decides whether the other email setter may act.
     */
    private fun setErrorEmptyEmailVisibility(isErrorVisible: Boolean) = with(binding) {
        errorLineEmail.isVisible = isErrorVisible
        emptyErrorMessageEmail.isVisible = isErrorVisible
    }

    private fun setErrorEmptyPasswordVisibility(isErrorVisible: Boolean) = with(binding) {
        errorLinePassword.isVisible = isErrorVisible
        emptyErrorMessagePassword.isVisible = isErrorVisible
    }

    /**
     * The empty error takes precedence: while it shows, the format message is forced off and the
     * error line is left as the empty check set it.
     */
    private fun setErrorInvalidFormatEmailVisibility(isErrorVisible: Boolean) = with(binding) {
        if (emptyErrorMessageEmail.isVisible) {
            invalidFormatMessageEmail.isVisible = false
        } else {
            errorLineEmail.isVisible = isErrorVisible
            invalidFormatMessageEmail.isVisible = isErrorVisible
        }
    }

    /**
     * Both the empty and too-long messages take precedence over the format message, matching the
     * order in the password watcher.
     */
    private fun setErrorInvalidFormatPasswordVisibility(isErrorVisible: Boolean) = with(binding) {
        if (emptyErrorMessagePassword.isVisible || tooLongMessagePassword.isVisible) {
            invalidFormatMessagePassword.isVisible = false
        } else {
            errorLinePassword.isVisible = isErrorVisible
            invalidFormatMessagePassword.isVisible = isErrorVisible
        }
    }

    /**
     * Only the empty message overrides this one, so an empty field never shows the too-long
     * message.
     */
    private fun setErrorTooLongPasswordVisibility(isErrorVisible: Boolean) = with(binding) {
        if (emptyErrorMessagePassword.isVisible) {
            tooLongMessagePassword.isVisible = false
        } else {
            errorLinePassword.isVisible = isErrorVisible
            tooLongMessagePassword.isVisible = isErrorVisible
        }
    }

    companion object {
        // IDs
        private const val AFTER_SIGN_IN_ID = "0000033"
        private const val SIGN_IN_PROFILE = "user_info"
        private const val NAV_ID = "fragment_id"

        /**
         * The check is length > 64, so exactly 64 characters is accepted and 65 shows the too-long
         * message.
         */
        private const val MAX_PASSWORD_LENGTH = 64

        /**
         * These values are in dp and are converted with dpToPx in onViewCreated: the SIGN_ values
         * set the sign layout margin and the others set the header logo margin.
         */
        const val SIGN_TOP_MARGIN_HORIZONTAL = 30
        const val SIGN_TOP_MARGIN_VERTICAL = 177
        const val TOP_MARGIN_HORIZONTAL = 40
        const val TOP_MARGIN_VERTICAL = 68
    }
}
