/*
 * Runs the sign-in screen: it builds the error messages, the submit button, the social login row
 * and the sign-up link from named JSON configs through FastAdd, then keeps them in step with what
 * the user types. Each change to the email or password text runs a fixed chain: set that field's
 * error views, re-anchor the view below them, rebuild the submit button as active or inactive, and
 * update the eye icons. The view model's sign-in result is observed, and on success
 * handleNextActions runs. A separate profile event opens the profile screen, and both that screen
 * and sign-up receive navigationId as "fragment_id".
 */
package com.dradarex.android.ui.sign_in

import com.dradarex.android.ui.base.getMainActivity
import com.dradarex.android.ui.base.getBaseActivity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.coroutines.FastAddViewsCallback
import org.json.JSONObject
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.R
import com.dradarex.android.data.models.UserProfilePayload
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentSignInBinding
import com.dradarex.android.ui.base.BaseSignViewModel
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getHomeNavigationId
import com.dradarex.android.utils.getJsonConfigValue
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.signin.SignInActionLambda as ViewsContextCallback
import app.signin.collectSignInFlows
import app.signin.SignInClickListener2 as SignInClickListener
import app.signin.SignInFocusListener2 as SignInFocusListener

/**
 * Hilt injects this fragment through the generated Hilt_SignInFragment base, which inflates
 * R.layout.fragment_sign_in.
 */
@AndroidEntryPoint
class SignInFragment :
    Hilt_SignInFragment<SignInViewModel>(R.layout.fragment_sign_in) {

    /**
     * The binding is bound to the fragment's view, so it may only be read between onViewCreated
     * and the view's destruction.
     */
    private val binding: FragmentSignInBinding by viewBinding(FragmentSignInBinding::bind)
    /**
     * Gives callers a JVM method named signInBinding that returns the private binding.
     */
    @JvmName("signInBinding") fun getBinding() = binding

    /**
     * Fragment-scoped view model that supplies signInResult and openProfileScreen and the flows
     * collected in onViewCreated.
     */
    val viewModel: SignInViewModel by viewModels()

    /**
     * Shared sign-in/sign-up view model; this screen sets it to sign-in mode with
     * setSignUp(false).
     */
    val signViewModel: BaseSignViewModel by viewModels()

    /**
     * Read once and cached by lazy. requireArguments throws when the fragment has no arguments,
     * and if "fragment_id" is absent, getInt returns 0.
     */
    private val fragmentId: Int by lazy {
        requireArguments().getInt("fragment_id")
    }

    // Falls back to the home destination when the fragment was opened without arguments
    private val navigationId: Int
        get() = if (arguments == null) getHomeNavigationId(requireContext()) else fragmentId

    /**
     * Sets up all views and listeners. The error message views must be built before the text
     * watchers run, because the watchers only toggle their visibility.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This default context is also the one passed to checkFieldsState, so every rebuild of the
        // submit button reuses the padding data added below.
        val viewsContext = FastAdd.createDefaultViewsContext(requireActivity())

        // May be null. Config lookups below still receive it, but action handling and result
        // dispatch are skipped when it is absent.
        val baseActivity = getBaseActivity()
        baseActivity?.also { activity ->
            activity.handleActions("000007", FastAddViewsCallback(10, this, activity) as (String, JSONObject) -> Unit)
        }

        // Puts the shared view model in sign-in mode rather than sign-up mode.
        signViewModel.setSignUp(false)

        val confEmailEmpty = getString(R.string.empty_email_json)
        val confEmailFormat = getString(R.string.invalid_format_email_json)
        val confPasswordEmpty = getString(R.string.empty_password_json)
        val confEmailLong = getString(R.string.too_long_password_json)
        val confPasswordFormat = getString(R.string.invalid_format_password_json)

        // Each error message gets the left-padding key mapped to ERROR_MESSAGE_MARGIN (40) through
        // the shared views context.
        val mapParams: Map<String, Int> = mapOf(getString(R.string.left_padding) to ERROR_MESSAGE_MARGIN)
        viewsContext.addData(mapParams)

        // Each error message below is built the same way: its config name is both the FastAdd view
        // name and the key passed to getJsonConfigValue.
        binding.emptyErrorMessageEmail.also {
            FastAdd.createFastAddView(it,
                viewsContext,
                confEmailEmpty,
                getJsonConfigValue(baseActivity,
                    confEmailEmpty))
        }

        binding.invalidFormatMessageEmail.also {
            FastAdd.createFastAddView(it,
                viewsContext,
                confEmailFormat,
                getJsonConfigValue(baseActivity,
                    confEmailFormat))
        }

        binding.emptyErrorMessagePassword.also {
            FastAdd.createFastAddView(it,
                viewsContext,
                confPasswordEmpty,
                getJsonConfigValue(baseActivity,
                    confPasswordEmpty))
        }

        binding.tooLongMessagePassword.also {
            FastAdd.createFastAddView(it,
                viewsContext,
                confEmailLong,
                getJsonConfigValue(baseActivity,
                    confEmailLong))
        }

        binding.invalidFormatMessagePassword.also {
            FastAdd.createFastAddView(it,
                viewsContext,
                confPasswordFormat,
                getJsonConfigValue(baseActivity,
                    confPasswordFormat))
        }

        // The button starts disabled with the inactive config, because both fields are empty at
        // this point, which matches what checkFieldsState would choose.
        binding.submitContainer.also {
            val confName = getString(R.string.submit_button_not_active)
            FastAdd.createFastAddView(it,
                viewsContext,
                confName,
                getJsonConfigValue(activity, confName))
            it.isEnabled = false
        }

        // A provider is offered only when both its remote-config flag and its DataHolder flag are
        // true. For example, a true Google config flag with DataHolder.isGoogleEnabled false still
        // hides Google.
        getMainActivity()?.also { mainActivity ->
            val isGoogleVisibleData =
                mainActivity.remoteConfig.getBoolean(getString(R.string.show_google_key))
                    && DataHolder.isGoogleEnabled

            val isFacebookVisibleData =
                mainActivity.remoteConfig.getBoolean(getString(R.string.show_facebook_key))
                    && DataHolder.isFacebookEnabled

            val isAppleVisibleData =
                mainActivity.remoteConfig.getBoolean(getString(R.string.show_apple_key))
                    && DataHolder.isAppleEnabled

            // The social container and its two delimiters stay hidden unless at least one provider
            // passed both checks.
            if (isFacebookVisibleData || isGoogleVisibleData || isAppleVisibleData) {
                val customViewsContext =
                    FastAdd.createCustomViewsContext(requireActivity(),
                        ViewsContextCallback(this, 0))

                // Each provider's visibility is passed as data to the custom context, so one
                // social_login_json config can show some buttons and hide others.
                val mapDataParams = mapOf(
                    getString(R.string.is_facebook_visible) to getVisibility(isFacebookVisibleData),
                    getString(R.string.is_google_visible) to getVisibility(isGoogleVisibleData),
                    getString(R.string.is_apple_visible) to getVisibility(isAppleVisibleData)
                )

                customViewsContext.addData(mapDataParams)

                binding.socialLoginContainer.also {
                    val confName = getString(R.string.social_login_json)
                    FastAdd.createFastAddView(it,
                        customViewsContext,
                        confName,
                        getJsonConfigValue(activity, confName))
                    it.visibility = View.VISIBLE
                }
                binding.leftDelimiter.visibility = View.VISIBLE
                binding.rightDelimiter.visibility = View.VISIBLE
            }
        }

        // The root view and the eye and submit views further down each get a SignInClickListener
        // with this fragment and a different integer.
        binding.root.setOnClickListener(SignInClickListener(this, 0))

        binding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Order matters: the empty-email flag is set first, because
                // setErrorInvalidFormatEmailVisibility reads it. With empty text, the format error
                // stays hidden even though "" fails the regex.
                setErrorEmptyEmailVisibility(p0 == null || p0.isEmpty())
                setErrorInvalidFormatEmailVisibility(!isEmailValid(p0.toString()))
                // Runs after both email error flags are settled, so the password title is anchored
                // to whichever email message is now visible.
                constraintPasswordTitle()
                checkFieldsState(viewsContext)
                checkPasswordVisibility()
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        binding.editPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The password checks run from the strictest to the least strict. Empty is set
                // first, too-long then reads it, and invalid-format reads both. For example, 70
                // valid characters show only the too-long message.
                setErrorEmptyPasswordVisibility(p0 == null || p0.isEmpty())
                // More than 64 characters counts as too long, so 64 is accepted and 65 is not.
                setErrorTooLongPasswordVisibility(
                    p0.toString().length > 64)
                setErrorInvalidFormatPasswordVisibility(!isPasswordValid(p0.toString()))
                constraintSignButton()
                checkFieldsState(viewsContext)
                checkPasswordVisibility()
            }

            override fun afterTextChanged(p0: Editable?) {}

        })
        // Collection runs in the fragment's lifecycleScope, so it is cancelled when the fragment
        // is destroyed, not when its view is.
        lifecycleScope.launch {
            viewModel.collectSignInFlows(this@SignInFragment)
        }

        binding.frameEye.setOnClickListener(SignInClickListener(this, 1))

        binding.submitContainer.setOnClickListener(SignInClickListener(this, 2))

        // On a successful result, handleNextActions is called. Failures and errors go to the view
        // model. Nothing is dispatched when there is no base activity.
        viewModel.signInResult.observe(viewLifecycleOwner) {
            baseActivity?.also { activity ->
                it.requestResult(activity,
                    onSuccess = ::handleNextActions,
                    onFailure = viewModel::handleApiFailure,
                    onError = viewModel::handleApiError)
            }
        }

        viewModel.openProfileScreen.observe(viewLifecycleOwner) {
            navigateToProfile()
        }

        // The sign-up link is shown only when the flag is exactly true. A missing activity or
        // remote config leaves it hidden.
        if (getBaseActivity()?.remoteConfig?.getBoolean(getString(R.string.show_sign_up_key)) == true) {
            val signUpViewsContext =
                FastAdd.createCustomViewsContext(requireActivity(),
                    ViewsContextCallback(this, 1))
            val confSignUpName = "sign_in_terms.json"
            FastAdd.createFastAddView(binding.signUpContainer,
                signUpViewsContext,
                confSignUpName,
                getJsonConfigValue(activity, confSignUpName))

            binding.signUpContainer.visibility = View.VISIBLE
        }

        // Each focus listener gets the binding directly and an index, 0 for email and 1 for
        // password.
        binding.editEmail.onFocusChangeListener =
            SignInFocusListener(this@SignInFragment, binding, 0)

        binding.editPassword.onFocusChangeListener =
            SignInFocusListener(this@SignInFragment, binding, 1)
    }

    /**
     * Sends the sign-in page-open event on every start, including a return from the background,
     * before the base onStart runs.
     */
    override fun onStart() {
        PageOpenEventSender.send(ScreenRoute.SignIn)
        super.onStart()
    }

    /**
     * Resolves the drawable against the fragment's context, so the fragment must be attached when
     * this is called.
     */
    fun setEditBackground(editText: EditText, drawableRes: Int) {
        editText.background = ContextCompat.getDrawable(requireContext(), drawableRes)
    }

    /**
     * Enables the button only when both fields have text and neither error line is showing. Either
     * way, it clears the container and rebuilds it from the active or inactive config. For
     * example, a filled email with an empty password gives submit_button_not_active and a disabled
     * button.
     */
    private fun checkFieldsState(context: ViewsContext) {
        val viewBinding = this@SignInFragment.binding

        val conditions = viewBinding.errorLineEmail.isVisible ||
                viewBinding.errorLinePassword.isVisible ||
                viewBinding.editEmail.text.isEmpty() ||
                viewBinding.editPassword.text.isEmpty()

        viewBinding.submitContainer.isEnabled = !conditions
        viewBinding.submitContainer.removeAllViews()

        val name =
            when (conditions) {
                true -> getString(R.string.submit_button_not_active)
                false -> getString(R.string.submit_button)
            }
        FastAdd.createFastAddView(viewBinding.submitContainer,
            context,
            name,
            getJsonConfigValue(activity,
                name))
    }

    /**
     * With password text, the eye is shown only while the crossed eye is hidden, so an open
     * crossed eye is left alone. Empty text hides both icons.
     */
    private fun checkPasswordVisibility() {
        val viewBinding = this@SignInFragment.binding
        if (viewBinding.editPassword.text.isNotEmpty() && viewBinding.crossedEye.isVisible.not()) {
            viewBinding.eye.visibility = View.VISIBLE
        } else if (viewBinding.editPassword.text.isEmpty()) {
            viewBinding.eye.visibility = View.GONE
            viewBinding.crossedEye.visibility = View.GONE
        }
    }

    /**
     * An empty-email message takes priority over a format message. Since the format message is
     * forced to GONE while the empty one shows, at most one of them can be the anchor.
     */
    private fun constraintPasswordTitle() {
        val viewBinding = this@SignInFragment.binding
        val constraintSet =
            viewBinding.passwordTitle.layoutParams as ConstraintLayout.LayoutParams
        constraintSet.topToBottom = when (true) {
            viewBinding.emptyErrorMessageEmail.isVisible -> R.id.emptyErrorMessageEmail
            viewBinding.invalidFormatMessageEmail.isVisible -> R.id.invalidFormatMessageEmail
            else -> R.id.editEmail
        }
        viewBinding.passwordTitle.layoutParams = constraintSet
    }

    /**
     * The empty and too-long password messages share one anchor, emptyErrorMessagePassword, with a
     * 28dp margin. The format message uses its own anchor and 28dp. With no message shown, the
     * button sits 32dp below the password field.
     */
    private fun constraintSignButton() {
        val viewBinding = this@SignInFragment.binding
        val constraintSet =
            viewBinding.submitContainer.layoutParams as ConstraintLayout.LayoutParams
        when (true) {
            (viewBinding.emptyErrorMessagePassword.isVisible || viewBinding.tooLongMessagePassword.isVisible) -> {
                constraintSet.topToBottom = R.id.emptyErrorMessagePassword
                constraintSet.topMargin = dpToPx(28)
            }

            viewBinding.invalidFormatMessagePassword.isVisible -> {
                constraintSet.topToBottom = R.id.invalidFormatMessagePassword
                constraintSet.topMargin = dpToPx(28)
            }

            else -> {
                constraintSet.topToBottom = R.id.editPassword
                constraintSet.topMargin = dpToPx(32)
            }
        }
        viewBinding.submitContainer.layoutParams = constraintSet
    }

    /**
     * Passes id "0000033", the name "after_sign_in_mobile" and a JSON action string to
     * parseScreenStr, then asks the base activity to handle the same id. The id must match in both
     * calls.
     */
    fun handleNextActions() {
        parseScreenStr("0000033", "after_sign_in_mobile",
            "\n{\n  \"id\": \"0000033\",\n  \"actions\": [\n    {\n      \"aT\": \"ifCall\",\n      \"p0\": {\n        \"firstValue\": {\n          \"aT\": \"call\",\n          \"p0\": \"getSLocal\",\n          \"vt\": \"onboarding_shown_usr\"\n        },\n        \"secondValue\": {\n          \"p\": \"\"\n        },\n        \"type\": \"str\",\n        \"condition\": \"==\"\n      },\n      \"p1\": [\n        {\n          \"aT\": \"call\",\n          \"p0\": \"saveLocal\",\n          \"p2\": \"true\",\n          \"vt\": \"onboarding_shown_usr\"\n        },\n        {\n          \"aT\": \"call\",\n          \"p0\": \"navigate\",\n          \"p1\": \"ChL\"\n        }\n      ],\n      \"p2\": [\n        {\n          \"aT\": \"call\",\n          \"p0\": \"serverAPIRequest\",\n          \"p1\": {\n            \"url\": \"/api/web/modules\",\n            \"method\": \"GET\",\n            \"cA\": [\n              {\n                \"aT\": \"call\",\n                \"p0\": \"setAvailableModules\",\n                \"p1\": {\n                  \"aT\": \"call\",\n                  \"p0\": \"responses\",\n                  \"p1\": \"modules\",\n                  \"p2\": \"a:payload\",\n                  \"p3\": \"arr\"\n                }\n              },\n              {\n                \"aT\": \"call\",\n                \"p0\": \"clearBS\"\n              },\n              {\n                \"aT\": \"call\",\n                \"p0\": \"navigate\",\n                \"p1\": \"Hm\"\n              }\n            ]\n          }\n        }\n      ]\n    }\n  ]\n}\n")
        getBaseActivity()?.handleActions("0000033")
    }

    private fun isEmailValid(email: String): Boolean {
        return Regex(".+@.+\\..+").matches(email)
    }

    /**
     * Accepts one or more characters, each a letter, a digit, or one of the listed symbols. For
     * example, "abc123!" passes, but "pass word" fails on the space and "" fails.
     */
    private fun isPasswordValid(password: String): Boolean {
        return Regex("^[A-Za-z0-9@#\$&_\\-*!?.]+\$").matches(password)
    }

    /**
     * Calls navigateBack before opening sign-up, and passes the resolved navigationId on as
     * "fragment_id".
     */
    fun navigateSignUp() {
        navigateBack()
        navigationController.navigate(R.id.navigation_sign_up,
            bundleOf("fragment_id" to navigationId))
    }

    /**
     * Clears DataHolder.isProfile and opens the profile with a payload whose five fields are all
     * null.
     */
    private fun navigateToProfile() {
        DataHolder.isProfile = false

        navigationController.navigate(
            R.id.navigation_profile,
            bundleOf(
                "user_info" to UserProfilePayload(null, null, null, null, null),
                "fragment_id" to navigationId))
    }

    /**
     * The empty message and the error line switch together, and the other setters read this
     * message to decide whether to stay hidden.
     */
    private fun setErrorEmptyEmailVisibility(isVisible: Boolean) {
        binding.errorLineEmail.isVisible = isVisible
        binding.emptyErrorMessageEmail.isVisible = isVisible
    }

    private fun setErrorEmptyPasswordVisibility(isVisible: Boolean) {
        binding.errorLinePassword.isVisible = isVisible
        binding.emptyErrorMessagePassword.isVisible = isVisible
    }

    /**
     * While the empty message shows, only the format message is hidden. The error line is left as
     * the empty check set it.
     */
    private fun setErrorInvalidFormatEmailVisibility(isVisible: Boolean) {
        if (binding.emptyErrorMessageEmail.isVisible) {
            binding.invalidFormatMessageEmail.visibility = View.GONE
        } else {
            binding.errorLineEmail.isVisible = isVisible
            binding.invalidFormatMessageEmail.isVisible = isVisible
        }
    }

    /**
     * Either the empty message or the too-long message suppresses the format message, so the
     * password field shows at most one of the three.
     */
    private fun setErrorInvalidFormatPasswordVisibility(isVisible: Boolean) {
        if (binding.emptyErrorMessagePassword.isVisible || binding.tooLongMessagePassword.isVisible) {
            binding.invalidFormatMessagePassword.visibility = View.GONE
        } else {
            binding.errorLinePassword.isVisible = isVisible
            binding.invalidFormatMessagePassword.isVisible = isVisible
        }
    }

    private fun setErrorTooLongPasswordVisibility(isVisible: Boolean) {
        if (binding.emptyErrorMessagePassword.isVisible) {
            binding.tooLongMessagePassword.visibility = View.GONE
        } else {
            binding.errorLinePassword.isVisible = isVisible
            binding.tooLongMessagePassword.isVisible = isVisible
        }
    }

    companion object {
        /**
         * Used as the left-padding value given to the error message views.
         */
        const val ERROR_MESSAGE_MARGIN = 40
    }
}
