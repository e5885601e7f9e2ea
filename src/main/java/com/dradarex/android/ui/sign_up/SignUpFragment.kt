/*
 * Runs the sign-up screen: it builds the terms text, the error messages, the submit button and an
 * optional social-login block as FastAdd views from JSON files, then checks the email, password
 * and confirm fields on every keystroke. Each field's watcher sets its error messages in a fixed
 * order, and a message shown earlier in that order hides the later ones. The watcher then anchors
 * the next title below whichever message is visible and rebuilds the submit button as active or
 * inactive. On tablets, onViewCreated rewrites layout params to fixed widths and orientation-based
 * margins. On phones, a keyboard height listener shrinks the scroll view when the focused confirm
 * field would fall under the keyboard. Submitting sends the email and password to signUpViewModel,
 * and fragmentId is forwarded to the verify and sign-in destinations.
 */
package com.dradarex.android.ui.sign_up

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.getScreenHeight
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.dradarex.android.R
import com.dradarex.android.data.singletons.DataHolder
import com.dradarex.android.databinding.FragmentSignUpBinding
import com.dradarex.android.ui.base.BaseSignViewModel
import com.dradarex.android.ui.logout.profile.KeyboardHeightProvider
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getJsonConfigValue
import app.details.actions.MultiClickListener
import app.signup.SignInResultStarter
import app.signup.SignUpClickHandler
import app.signup.SignUpErrorStarter
import app.signup.SignUpFocusListener
import app.tvui.ClickDispatcher
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Holds no validation state of its own: every check reads the current visibility of the bound
 * views, so the order in which the setters run decides which message wins.
 */
@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment<SignUpViewModel>(R.layout.fragment_sign_up) {

    /**
     * Sizes here are in dp and go through dpToPx before use. The length bounds are inclusive: an
     * email of 50 characters passes and 51 shows the too-long message, and a password passes from
     * 6 up to 64 characters.
     */
    companion object {
        const val ZERO_MARGIN = 0
        const val EMAIL_MAX_LENGTH = 50
        const val PASSWORD_MIN_LENGTH = 6
        const val PASSWORD_MAX_LENGTH = 64
        const val LOGO_WIDTH = 190
        const val LOGO_HEIGHT = 90
        const val LOGO_TOP_MARGIN_VERTICAL = 68
        const val LOGO_TOP_MARGIN_HORIZONTAL = 40
        const val EDIT_TOP_VERTICAL_MARGIN = 146
        const val EDIT_TOP_HORIZONTAL_MARGIN = 30
        const val EDIT_WIDTH = 400
        const val SUBMIT_TOP_MARGIN = 40
        const val ERROR_MESSAGE_MARGIN = 40
        const val KEYBOARD_DELTA = 58
        const val WEB_VIEW_HEIGHT_PERCENT = 0.9f
        const val DOUBLE_VALUE = 2
        const val GOOGLE = "google"
        const val APPLE = "apple"
        const val VISIBLE = "visible"
    }

    /**
     * Bound to the fragment's view, so it is usable only between onViewCreated and onDestroyView,
     * and every helper below relies on that.
     */
    val binding: FragmentSignUpBinding by viewBinding(FragmentSignUpBinding::bind)
    /**
     * Both view models are scoped to this fragment. signViewModel supplies tokenExpired and gets
     * the sign-up flag, while signUpViewModel receives the submit request.
     */
    val signViewModel: BaseSignViewModel by viewModels()
    val signUpViewModel: SignUpViewModel by viewModels()
    /**
     * Read once on first use. It falls back to 0 when there are no arguments or no "fragment_id"
     * key, and it is passed unchanged to the verify and sign-in destinations.
     */
    private val fragmentId: Int by lazy { arguments?.getInt("fragment_id") ?: 0 }
    /**
     * Set only on phones when the activity has a window manager, so it stays null on tablets.
     * onDestroyView releases it.
     */
    private var keyboardHeightProvider: KeyboardHeightProvider? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This default context is shared by all nine error-message views and the submit button,
        // and checkFieldsState gets the same instance when it rebuilds the button.
        val viewsContext = FastAdd.createDefaultViewsContext(requireActivity())
        val isTablet = isTablet(requireContext())
        // The collector lives for the view's lifecycle scope. Any true emission leaves for
        // sign-in.
        viewLifecycleOwner.lifecycleScope.launch {
            // An expired session sends the user back to sign in
            signViewModel.tokenExpired.collect { expired ->
                if (expired) navigateSignIn()
            }
        }
        // Set before any view below is built and before any watcher can run.
        signViewModel.setSignUp(true)
        // Tablets load their own terms layout. The chosen name serves both as the file name and as
        // the key for getJsonConfigValue.
        val terms = if (isTablet) {
            "sign_up_terms_tablet.json"
        } else {
            "sign_up_terms.json"
        }
        // Each string resource holds the name of a JSON layout, not display text. Each name is
        // passed both as the file name and as the config lookup key.
        val emptyError = getString(R.string.empty_email_json)
        val invalidFormatError = getString(R.string.invalid_format_email_json)
        val tooLongError = getString(R.string.too_long_email_json)
        val emptyPasswordError = getString(R.string.empty_password_json)
        val tooShortError = getString(R.string.too_short_password_json)
        val tooLongPasswordError = getString(R.string.too_long_password_json)
        val invalidFormatPasswordError = getString(R.string.invalid_format_password_json)
        val emptyConfirmError = getString(R.string.empty_confirm_password_json)
        val matchConfirmError = getString(R.string.passwords_match_json)
        // The padding goes into the shared context before any view is built from it: 0 on tablets,
        // 40 otherwise.
        val leftPadding = if (isTablet) 0 else 40
        viewsContext.addData(mapOf(getString(R.string.left_padding) to leftPadding))
        // The terms view gets its own context with a SignUpClickHandler built with 1, apart from
        // the shared context and from the social block, which uses 0.
        val openTermsClickHandler = FastAdd.createCustomViewsContext(
            requireActivity(),
            SignUpClickHandler(this, 1)
        )
        FastAdd.createFastAddView(
            viewContainer = binding.signInContainer,
            viewsContext = openTermsClickHandler,
            jsonFileName = terms,
            jsonStringConfig = getJsonConfigValue(activity, terms)
        )
        FastAdd.createFastAddView(
            viewContainer = binding.emptyErrorMessageEmail,
            viewsContext = viewsContext,
            jsonFileName = emptyError,
            jsonStringConfig = getJsonConfigValue(activity, emptyError)
        )
        FastAdd.createFastAddView(
            viewContainer = binding.invalidFormatMessageEmail,
            viewsContext = viewsContext,
            jsonFileName = invalidFormatError,
            jsonStringConfig = getJsonConfigValue(activity, invalidFormatError)
        )
        FastAdd.createFastAddView(
            viewContainer = binding.tooLongMessageEmail,
            viewsContext = viewsContext,
            jsonFileName = tooLongError,
            jsonStringConfig = getJsonConfigValue(activity, tooLongError)
        )
        FastAdd.createFastAddView(
            viewContainer = binding.emptyErrorMessagePassword,
            viewsContext = viewsContext,
            jsonFileName = emptyPasswordError,
            jsonStringConfig = getJsonConfigValue(activity, emptyPasswordError)
        )
        FastAdd.createFastAddView(
            viewContainer = binding.invalidFormatMessagePassword,
            viewsContext = viewsContext,
            jsonFileName = invalidFormatPasswordError,
            jsonStringConfig = getJsonConfigValue(activity, invalidFormatPasswordError)
        )
        FastAdd.createFastAddView(
            viewContainer = binding.tooShortMessagePassword,
            viewsContext = viewsContext,
            jsonFileName = tooShortError,
            jsonStringConfig = getJsonConfigValue(activity, tooShortError)
        )
        FastAdd.createFastAddView(
            viewContainer = binding.tooLongMessagePassword,
            viewsContext = viewsContext,
            jsonFileName = tooLongPasswordError,
            jsonStringConfig = getJsonConfigValue(activity, tooLongPasswordError)
        )
        FastAdd.createFastAddView(
            viewContainer = binding.emptyErrorMessageConfirm,
            viewsContext = viewsContext,
            jsonFileName = emptyConfirmError,
            jsonStringConfig = getJsonConfigValue(activity, emptyConfirmError)
        )
        FastAdd.createFastAddView(
            viewContainer = binding.matchMessageConfirm,
            viewsContext = viewsContext,
            jsonFileName = matchConfirmError,
            jsonStringConfig = getJsonConfigValue(activity, matchConfirmError)
        )
        // Every rewrite in this block runs once at view creation. An orientation change is picked
        // up only when the view is created again.
        if (isTablet) {
            binding.topOverlay.layoutParams = binding.topOverlay.layoutParams.apply {
                height = MATCH_PARENT
            }
            binding.bottomOverlay.layoutParams = binding.bottomOverlay.layoutParams.apply {
                height = MATCH_PARENT
            }
            // Portrait uses a 68 dp logo top margin and a 146 dp scroll view margin. Landscape
            // uses 40 dp and 30 dp.
            val isVertical = requireContext().isVerticalOrientation()
            binding.parentContainer.setBackgroundResource(
                if (isVertical) R.drawable.bg_sign_in else R.drawable.bg_sign_in_large
            )
            val headerMargin =
                if (isVertical) LOGO_TOP_MARGIN_VERTICAL.dpToPx() else LOGO_TOP_MARGIN_HORIZONTAL.dpToPx()
            binding.headerLogo.layoutParams =
                (binding.headerLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = LOGO_HEIGHT.dpToPx()
                    width = LOGO_WIDTH.dpToPx()
                    topMargin = headerMargin
                }
            binding.scrollView.layoutParams =
                (binding.scrollView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin =
                        if (isVertical) EDIT_TOP_VERTICAL_MARGIN.dpToPx() else EDIT_TOP_HORIZONTAL_MARGIN.dpToPx()
                }
            // Error lines get 5 dp side margins and message views get 15 dp. All of them are 390
            // dp wide and start-aligned to editEmail.
            applyErrorLineParams(binding.errorLineEmail, isMessage = false)
            applyErrorLineParams(binding.errorLinePassword, isMessage = false)
            applyErrorLineParams(binding.errorLineConfirm, isMessage = false)
            applyErrorLineParams(binding.emptyErrorMessageEmail, isMessage = true)
            applyErrorLineParams(binding.invalidFormatMessageEmail, isMessage = true)
            applyErrorLineParams(binding.tooLongMessageEmail, isMessage = true)
            applyErrorLineParams(binding.emptyErrorMessagePassword, isMessage = true)
            applyErrorLineParams(binding.invalidFormatMessagePassword, isMessage = true)
            applyErrorLineParams(binding.tooShortMessagePassword, isMessage = true)
            applyErrorLineParams(binding.tooLongMessagePassword, isMessage = true)
            applyErrorLineParams(binding.emptyErrorMessageConfirm, isMessage = true)
            applyErrorLineParams(binding.matchMessageConfirm, isMessage = true)
            (binding.scrollView.layoutParams as ConstraintLayout.LayoutParams).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                width = WRAP_CONTENT
            }
            // The submit container is centered at the same 400 dp as the edit fields. Its 40 dp
            // top margin holds until the first call to constraintSignUpButton sets 24 or 32 dp.
            binding.submitContainer.layoutParams =
                (binding.submitContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = SUBMIT_TOP_MARGIN.dpToPx()
                    width = EDIT_WIDTH.dpToPx()
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            binding.leftDelimiter.layoutParams =
                (binding.leftDelimiter.layoutParams as ConstraintLayout.LayoutParams).apply {
                    leftMargin = ZERO_MARGIN
                }
            binding.rightDelimiter.layoutParams =
                (binding.rightDelimiter.layoutParams as ConstraintLayout.LayoutParams).apply {
                    rightMargin = ZERO_MARGIN
                }
            binding.editEmail.layoutParams = binding.editEmail.layoutParams.apply {
                width = EDIT_WIDTH.dpToPx()
            }
            binding.editPassword.layoutParams = binding.editPassword.layoutParams.apply {
                width = EDIT_WIDTH.dpToPx()
            }
            binding.editConfirmPassword.layoutParams =
                binding.editConfirmPassword.layoutParams.apply {
                    width = EDIT_WIDTH.dpToPx()
                }
        }
        // Starts with the inactive button layout. checkFieldsState swaps it once any field
        // changes.
        attachFastAddView(
            binding.submitContainer,
            viewsContext,
            getString(R.string.sign_up_button_not_active)
        )
        // With no mainActivity, this whole social block is skipped, and the container and
        // delimiters keep the visibility set in the layout.
        mainActivity?.let {
            // Each provider needs both its remote-config flag and its DataHolder flag. For
            // example, a true Google key with DataHolder.isGoogleEnabled false counts as disabled.
            val facebookEnabled = it.remoteConfig.getBoolean(getString(R.string.show_facebook_key)) &&
                DataHolder.isFacebookEnabled
            val googleEnabled = it.remoteConfig.getBoolean(getString(R.string.show_google_key)) &&
                DataHolder.isGoogleEnabled
            val appleEnabled = it.remoteConfig.getBoolean(getString(R.string.show_apple_key)) &&
                DataHolder.isAppleEnabled
            // The social view is built only if at least one provider passes. Each provider's flag,
            // run through getVisibility, is added to that view's context.
            if (facebookEnabled || googleEnabled || appleEnabled) {
                val signInClickHandler =
                    FastAdd.createCustomViewsContext(requireActivity(), SignUpClickHandler(this, 0))
                signInClickHandler.addData(
                    mapOf(
                        getString(R.string.is_facebook_visible) to getVisibility(facebookEnabled),
                        getString(R.string.is_google_visible) to getVisibility(googleEnabled),
                        getString(R.string.is_apple_visible) to getVisibility(appleEnabled)
                    )
                )
                FastAdd.createFastAddView(
                    viewContainer = binding.socialLoginContainer,
                    viewsContext = signInClickHandler,
                    jsonFileName = getString(R.string.social_login_json),
                    jsonStringConfig = getJsonConfigValue(
                        activity,
                        getString(R.string.social_login_json)
                    )
                )
                // The container and both delimiters are shown together, only on this path.
                binding.socialLoginContainer.visibility = View.VISIBLE
                binding.leftDelimiter.visibility = View.VISIBLE
                binding.rightDelimiter.visibility = View.VISIBLE
            }
        }
        // Matches the inactive button built above. From here on, only checkFieldsState changes it.
        binding.submitContainer.isEnabled = false
        binding.root.setOnClickListener(ClickDispatcher(13, this, binding))
        binding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The order matters because the later setters skip their message when an earlier
                // one is visible. For "abc": empty hides the line, too-long leaves it hidden, then
                // invalid format shows it. For a 51-character "x…@b.c": too-long shows the line,
                // and invalid format is skipped, so the line stays on.
                setErrorEmptyEmailVisibility(s.isNullOrEmpty())
                // If s were null, s.toString() gives "null", but the empty message set just above
                // hides both later messages.
                setErrorTooLongEmailVisibility(s.toString().length > EMAIL_MAX_LENGTH)
                setErrorInvalidFormatEmailVisibility(isEmailValid(s.toString()).not())
                // Runs after all three email setters so the password title anchors to the message
                // left visible.
                constraintPasswordTitle()
                // Runs after the error lines are final, because the enabled state is read from
                // their visibility.
                checkFieldsState(viewsContext)
                // Both eye icon pairs are refreshed on every change, including email edits.
                checkPasswordVisibility(
                    text = binding.editPassword,
                    hideIcon = binding.eye,
                    showIcon = binding.crossedEye
                )
                checkPasswordVisibility(
                    text = binding.editConfirmPassword,
                    hideIcon = binding.confirmEye,
                    showIcon = binding.crossedConfirmEye
                )
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.editPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The order is empty, too-short, too-long, then format, because each later setter
                // defers to the messages set before it. For "abc", too-short shows the line and
                // the other two stay hidden. For "abcde fg", length passes, and the space fails
                // the format regex, so the line shows.
                val text = s.toString()
                setErrorEmptyPasswordVisibility(s.isNullOrEmpty())
                setErrorTooShortPasswordVisibility(text.length < PASSWORD_MIN_LENGTH)
                setErrorTooLongPasswordVisibility(text.length > PASSWORD_MAX_LENGTH)
                setErrorInvalidFormatPasswordVisibility(isPasswordValid(text).not())
                // Must follow the four setters so the confirm title moves below the final password
                // message.
                constraintConfirmPasswordTitle()
                // An empty confirm field keeps its own empty message, so the match check and the
                // button margin are refreshed only once it has text.
                if (binding.editConfirmPassword.text.isNotEmpty()) {
                    setErrorMatchConfirmVisibility(
                        text != binding.editConfirmPassword.text.toString()
                    )
                    constraintSignUpButton()
                }
                checkFieldsState(viewsContext)
                checkPasswordVisibility(
                    text = binding.editPassword,
                    hideIcon = binding.eye,
                    showIcon = binding.crossedEye
                )
                checkPasswordVisibility(
                    text = binding.editConfirmPassword,
                    hideIcon = binding.confirmEye,
                    showIcon = binding.crossedConfirmEye
                )
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.editConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The empty check runs first so an empty confirm field shows only the empty
                // message, never the mismatch.
                setErrorEmptyConfirmVisibility(s.isNullOrEmpty())
                // Compared to the password's current text. For example, password "secret1" with
                // confirm "secret" shows the mismatch until the last character is typed.
                setErrorMatchConfirmVisibility(
                    binding.editPassword.text.toString() != s.toString()
                )
                // Runs after both confirm setters, since it reads their message visibility to pick
                // the button margin.
                constraintSignUpButton()
                checkFieldsState(viewsContext)
                checkPasswordVisibility(
                    text = binding.editPassword,
                    hideIcon = binding.eye,
                    showIcon = binding.crossedEye
                )
                checkPasswordVisibility(
                    text = binding.editConfirmPassword,
                    hideIcon = binding.confirmEye,
                    showIcon = binding.crossedConfirmEye
                )
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        // Each eye frame gets its own listener with its own icon pair and field. The password and
        // confirm toggles do not affect each other.
        binding.frameEye.setOnClickListener(
            MultiClickListener(
                4,
                binding.eye,
                binding.editPassword,
                binding.crossedEye
            )
        )
        binding.frameConfirmEye.setOnClickListener(
            MultiClickListener(
                4,
                binding.confirmEye,
                binding.editConfirmPassword,
                binding.crossedConfirmEye
            )
        )
        // Only the email and password are sent; the confirm text is used only by the watchers. A
        // disabled View does not fire clicks, so this runs only after checkFieldsState has enabled
        // the container.
        binding.submitContainer.setOnClickListener {
            signUpViewModel.requestSignUp(binding.editEmail.text.toString(), binding.editPassword.text.toString())
        }
        // Sign-up results (verify, or the server's message) and social sign-in results, each
        // collected while the view is started.
        lifecycleScope.launch { SignUpErrorStarter(this@SignUpFragment).start() }
        lifecycleScope.launch { SignInResultStarter(this@SignUpFragment).start() }
        // Each field gets its own focus listener, told apart by the index 0, 1 or 2.
        binding.editEmail.onFocusChangeListener =
            SignUpFocusListener(this, binding, 0)
        binding.editPassword.onFocusChangeListener =
            SignUpFocusListener(this, binding, 1)
        binding.editConfirmPassword.onFocusChangeListener =
            SignUpFocusListener(this, binding, 2)
        // The keyboard listener is set up on phones only. Tablets keep the scroll view at its
        // layout height.
        if (isTablet.not()) {
            val windowManager = activity?.windowManager
            if (windowManager != null) {
                keyboardHeightProvider = KeyboardHeightProvider(
                    requireContext(),
                    windowManager,
                    binding.root,
                    object : KeyboardHeightProvider.KeyboardHeightListener {
                        override fun onKeyboardHeightChanged(
                            keyboardHeight: Int,
                            keyboardOpen: Boolean,
                            isLandscape: Boolean
                        ) {
                            // Heights above half the screen are not treated as a keyboard
                            if (keyboardHeight != 0 && keyboardHeight <= getScreenHeight() / 2) {
                                // For example, on a 2000 px screen, heights from 1 to 1000 px are
                                // passed on and 1200 px is ignored.
                                checkEditPositions(keyboardHeight)
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * Only the confirm field is checked, and only while it has focus. With a 2000 px screen and an
     * 800 px keyboard, end is 1200. A field bottom at 1300 exceeds it, so the scroll view is cut
     * to fit above 1200.
     */
    private fun checkEditPositions(height: Int) {
        if (binding.editConfirmPassword.hasFocus()) {
            // Adds the field's y to the scroll view's y to place its top, then adds the field's
            // height to get its bottom.
            val top = binding.scrollView.y + binding.editConfirmPassword.y
            val bottom = top + binding.editConfirmPassword.height
            val end = getScreenHeight() - height
            if (bottom > end) {
                updateScrollViewHeight(end, shouldClose = true)
            }
        }
    }

    /**
     * The height is capped only when shouldClose is true: the given bottom limit minus the scroll
     * view's y minus 58 dp. With an end of 1200, y of 300 and 58 dp at 116 px, the height is 784
     * px. Passing false puts it back to WRAP_CONTENT.
     */
    fun updateScrollViewHeight(
        height: Int,
        shouldClose: Boolean
    ) {
        binding.scrollView.layoutParams =
            (binding.scrollView.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.height = if (shouldClose) {
                    (height - binding.scrollView.y - KEYBOARD_DELTA.dpToPx()).toInt()
                } else {
                    WRAP_CONTENT
                }
            }
    }

    /**
     * The same name serves as both the file name and the config lookup key, just as the direct
     * createFastAddView calls above do it.
     */
    fun attachFastAddView(
        container: FrameLayout,
        context: ViewsContext,
        json: String
    ) {
        FastAdd.createFastAddView(
            viewContainer = container,
            viewsContext = context,
            jsonFileName = json,
            jsonStringConfig = getJsonConfigValue(activity, json)
        )
    }

    /**
     * Widths and margins are given in dp and converted here. Views with isMessage true get 15 dp
     * on each side, and the others get 5 dp. Each view must already sit in a ConstraintLayout, or
     * the cast throws.
     */
    fun applyErrorLineParams(view: View, isMessage: Boolean) {
        val margin     = if (isMessage) 15.dpToPx() else 5.dpToPx()
        view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            width        = 390.dpToPx()
            startToStart = R.id.editEmail
            marginStart  = margin
            marginEnd    = margin
        }
    }

    /**
     * The drawable is looked up through requireContext, so this throws if the fragment is
     * detached.
     */
    fun setEditBackground(editText: EditText, resId: Int) {
        editText.background = ContextCompat.getDrawable(requireContext(), resId)
    }

    /**
     * Releases the listener and clears the provider before super, so no keyboard callback can
     * reach checkEditPositions once the binding is gone.
     */
    override fun onDestroyView() {
        keyboardHeightProvider?.removeKeyboardHeightListener()
        keyboardHeightProvider = null
        super.onDestroyView()
    }

    /**
     * The button is enabled only when all three fields have text and no error line shows. For
     * example, valid entries with the confirm field still empty stay disabled. The container is
     * emptied and rebuilt from the active or inactive layout on every call, so it always shows
     * exactly one button view.
     */
    private fun checkFieldsState(viewsContext: ViewsContext) {
        val hasAnyError = binding.errorLineEmail.isVisible ||
            binding.errorLinePassword.isVisible ||
            binding.errorLineConfirm.isVisible
        val allFieldsFilled = binding.editEmail.text.isNotEmpty() &&
            binding.editPassword.text.isNotEmpty() &&
            binding.editConfirmPassword.text.isNotEmpty()
        val shouldBeEnable = allFieldsFilled && !hasAnyError
        binding.submitContainer.isEnabled = shouldBeEnable
        binding.submitContainer.removeAllViews()
        FastAdd.createFastAddView(
            viewContainer = binding.submitContainer,
            viewsContext = viewsContext,
            jsonFileName = getString(
                if (shouldBeEnable) R.string.sign_up_button else R.string.sign_up_button_not_active
            ),
            jsonStringConfig = getJsonConfigValue(
                activity,
                getString(
                    if (shouldBeEnable) R.string.sign_up_button else R.string.sign_up_button_not_active
                )
            )
        )
    }

    /**
     * The empty check sets both the line and its message outright. Later email setters defer to
     * this message.
     */
    private fun setErrorEmptyEmailVisibility(isVisible: Boolean) {
        binding.errorLineEmail.isVisible = isVisible
        binding.emptyErrorMessageEmail.isVisible = isVisible
    }

    /**
     * Takes effect only when the empty message is hidden. Otherwise it hides its own message and
     * leaves the line as the empty check set it.
     */
    private fun setErrorTooLongEmailVisibility(shouldShow: Boolean) {
        if (binding.emptyErrorMessageEmail.isVisible) {
            binding.tooLongMessageEmail.isVisible = false
        } else {
            binding.errorLineEmail.isVisible = shouldShow
            binding.tooLongMessageEmail.isVisible = shouldShow
        }
    }

    /**
     * Defers to both the empty and the too-long messages, so at most one email message is ever
     * visible.
     */
    private fun setErrorInvalidFormatEmailVisibility(isVisible: Boolean) {
        if (binding.emptyErrorMessageEmail.isVisible || binding.tooLongMessageEmail.isVisible) {
            binding.invalidFormatMessageEmail.isVisible = false
        } else {
            binding.errorLineEmail.isVisible = isVisible
            binding.invalidFormatMessageEmail.isVisible = isVisible
        }
    }

    /**
     * Sets the password line and message outright. The three setters that follow defer to this
     * message.
     */
    private fun setErrorEmptyPasswordVisibility(isVisible: Boolean) {
        binding.errorLinePassword.isVisible = isVisible
        binding.emptyErrorMessagePassword.isVisible = isVisible
    }

    /**
     * Runs last of the password setters and defers to the empty, too-short and too-long messages.
     */
    private fun setErrorInvalidFormatPasswordVisibility(isVisible: Boolean) {
        if (binding.emptyErrorMessagePassword.isVisible ||
            binding.tooShortMessagePassword.isVisible ||
            binding.tooLongMessagePassword.isVisible
        ) {
            binding.invalidFormatMessagePassword.isVisible = false
        } else {
            binding.errorLinePassword.isVisible = isVisible
            binding.invalidFormatMessagePassword.isVisible = isVisible
        }
    }

    /**
     * Defers only to the empty message, so too-short wins over too-long and format for short
     * input.
     */
    private fun setErrorTooShortPasswordVisibility(shouldShow: Boolean) {
        if (binding.emptyErrorMessagePassword.isVisible) {
            binding.tooShortMessagePassword.isVisible = false
        } else {
            binding.errorLinePassword.isVisible = shouldShow
            binding.tooShortMessagePassword.isVisible = shouldShow
        }
    }

    /**
     * Both conditions can't hold at once, but the check also makes this defer to too-short.
     */
    private fun setErrorTooLongPasswordVisibility(shouldShow: Boolean) {
        if (binding.emptyErrorMessagePassword.isVisible || binding.tooShortMessagePassword.isVisible) {
            binding.tooLongMessagePassword.isVisible = false
        } else {
            binding.errorLinePassword.isVisible = shouldShow
            binding.tooLongMessagePassword.isVisible = shouldShow
        }
    }

    private fun setErrorEmptyConfirmVisibility(isVisible: Boolean) {
        binding.errorLineConfirm.isVisible = isVisible
        binding.emptyErrorMessageConfirm.isVisible = isVisible
    }

    /**
     * Compares the confirm text with the password's current text. This runs from the confirm
     * field's watcher, and from the password watcher once the confirm field has text.
     */
    private fun setErrorMatchConfirmVisibility(failed: Boolean) {
        // When the empty message is visible, the mismatch message is hidden and the line keeps the
        // value set by the empty check.
        if (binding.emptyErrorMessageConfirm.isVisible) {
            binding.matchMessageConfirm.isVisible = false
        } else {
            binding.errorLineConfirm.isVisible = failed
            binding.matchMessageConfirm.isVisible = failed
        }
    }

    /**
     * Non-empty text with showIcon hidden shows hideIcon. Empty text hides both icons. Non-empty
     * text with showIcon visible changes nothing, so a toggle made through the eye frame survives
     * typing.
     */
    private fun checkPasswordVisibility(
        text: EditText,
        hideIcon: ImageView,
        showIcon: ImageView
    ) {
        if (text.text.isNotEmpty() && showIcon.isVisible.not()) {
            hideIcon.isVisible = true
        } else if (text.text.isEmpty()) {
            hideIcon.isVisible = false
            showIcon.isVisible = false
        }
    }

    /**
     * The checks follow a fixed order, and with no email message visible the title falls back to
     * editEmail. The email setters keep at most one of these messages visible.
     */
    private fun constraintPasswordTitle() {
        binding.passwordTitle.layoutParams =
            (binding.passwordTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = when {
                    binding.emptyErrorMessageEmail.isVisible -> R.id.emptyErrorMessageEmail
                    binding.invalidFormatMessageEmail.isVisible -> R.id.invalidFormatMessageEmail
                    binding.tooLongMessageEmail.isVisible -> R.id.tooLongMessageEmail
                    else -> R.id.editEmail
                }
            }
    }

    /**
     * Falls back to editPassword when no password message is visible. The setters keep at most one
     * of these four shown.
     */
    private fun constraintConfirmPasswordTitle() {
        binding.confirmPasswordTitle.layoutParams =
            (binding.confirmPasswordTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = when {
                    binding.emptyErrorMessagePassword.isVisible -> R.id.emptyErrorMessagePassword
                    binding.invalidFormatMessagePassword.isVisible -> R.id.invalidFormatMessagePassword
                    binding.tooShortMessagePassword.isVisible -> R.id.tooShortMessagePassword
                    binding.tooLongMessagePassword.isVisible -> R.id.tooLongMessagePassword
                    else -> R.id.editPassword
                }
            }
    }

    /**
     * Any visible confirm message pulls the button up to 24 dp; otherwise it sits 32 dp below.
     */
    private fun constraintSignUpButton() {
        binding.submitContainer.layoutParams =
            (binding.submitContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                if (binding.emptyErrorMessageConfirm.isVisible ||
                    binding.matchMessageConfirm.isVisible
                ) {
                    topMargin = 24.dpToPx()
                } else {
                    topMargin = 32.dpToPx()
                }
            }
    }

    private fun isEmailValid(email: String): Boolean = """.+@.+\..+""".toRegex().matches(email)

    /**
     * Allows only ASCII letters, digits and @#$&_-*!?. with at least one character. Any space or
     * other symbol fails, for example "pass word".
     */
    private fun isPasswordValid(password: String): Boolean = """^[A-Za-z0-9@#$&_\-*!?.]+$""".toRegex().matches(password)

    fun navigateToVerify() {
        // Carries the same fragmentId this fragment received.
        val bundle = bundleOf("fragment_id" to fragmentId)
        navigationController.navigate(R.id.navigation_verify, bundle)
    }

    /**
     * Calls navigateBack first, then opens the tablet or phone sign-in destination with
     * fragmentId. This runs from the tokenExpired collector on any true emission.
     */
    fun navigateSignIn() {
        navigateBack()
        val bundle = bundleOf("fragment_id" to fragmentId)
        navigationController.navigate(
            if (isTablet(requireContext())) {
                R.id.navigation_sign_in_tablet
            } else {
                R.id.navigation_sign_in
            },
            bundle
        )
    }

    override fun onStart() {
        // Sent before super on every start, including a return from the background, so each
        // visible start records one page-open event.
        PageOpenEventSender.send(ScreenRoute.SignUp)
        super.onStart()
    }
}
