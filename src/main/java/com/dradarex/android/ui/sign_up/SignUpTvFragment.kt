/*
 * Runs a TV sign-up screen with email, password and confirm-password fields that are moved between
 * with the D-pad. Any text change reruns checkFieldsState, which sets fieldsValid, rebuilds the
 * sign-up button from a FastAdd JSON layout and reroutes D-pad focus around it. Field text is kept
 * in the activity-scoped KeyboardViewModel, written back into the fields on each resume and
 * cleared when the fragment is destroyed. The sign-in button pops the back stack, and a valid
 * sign-up click passes email and password to SignUpViewModel.requestSignUp.
 */
package com.dradarex.android.ui.sign_up

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentSignUpTvBinding
import com.dradarex.android.ui.keyboard.KeyboardViewModel
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getJsonConfigValue
import app.signup.SignUpTvClickListener
import app.signup.SignUpTvErrorObserver
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignUpTvFragment : Hilt_SignUpTvFragment<SignUpViewModel>(R.layout.fragment_sign_up_tv) {
    /**
     * Separate contexts for the two buttons, so data added for one button never reaches the other;
     * both are created in onViewCreated and must exist before addFastAddButton runs.
     */
    lateinit var signUpContext: ViewsContext
    lateinit var signInContext: ViewsContext
    /**
     * Written only by checkFieldsState; the confirm field's key listener, the sign-up click
     * handler and the sign-up focus listener read it.
     */
    var fieldsValid = false

    val binding by viewBinding(FragmentSignUpTvBinding::bind)

    /**
     * Falls back to 0 when the fragment has no arguments; it is passed on unchanged to the Verify
     * screen.
     */
    private val fragmentId: Int by lazy { arguments?.getInt("fragment_id") ?: 0 }

    val viewModel by viewModels<SignUpViewModel>()
    private val keyboardViewModel: KeyboardViewModel by activityViewModels()

    var prevInput = ""
    /**
     * Lives on the fragment rather than the view, so when the view is rebuilt after the keyboard
     * screen, onViewCreated gives focus back to the last focused field.
     */
    var focusedFieldKey = EMAIL

    /**
     * Two empty passwords match, so the isNotEmpty checks are what block an all-empty form.
     * Example: "a@b", "x", "x" is valid; "a@b", "x", "" is not.
     */
    private fun checkFieldsState() {
        val passwordsMatch =
            binding.editPassword.text.toString() == binding.editConfirmPassword.text.toString()

        fieldsValid =
            passwordsMatch &&
            binding.editEmail.text.isNotEmpty() &&
            binding.editPassword.text.isNotEmpty() &&
            binding.editConfirmPassword.text.isNotEmpty()

        val defaultBackground = if (fieldsValid) {
            R.string.submit_button_default_tv_json
        } else R.string.submit_button_disabled_tv_json

        // Rebuilds the button on every keystroke; addFastAddButton clears the container first, so
        // the views do not pile up.
        setSignUpButtonText(getString(defaultBackground))
        updateFocusChain(fieldsValid)
    }

    /**
     * The keyboard view model is activity-scoped and outlives this fragment, so without this a
     * later sign-up screen would open with the old values.
     */
    override fun onDestroy() {
        keyboardViewModel.email = ""
        keyboardViewModel.password = ""
        keyboardViewModel.confirmPassword = ""
        super.onDestroy()
    }

    override fun onResume() {
        // Runs after onViewCreated has attached the TextWatchers, so each setText triggers
        // checkFieldsState and the button state matches the restored text.
        binding.editEmail.setText(keyboardViewModel.email)
        binding.editPassword.setText(keyboardViewModel.password)
        binding.editConfirmPassword.setText(keyboardViewModel.confirmPassword)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootView.setBackgroundResource(R.drawable.bg_sign_in_large)
        val endButtonJson = getString(R.string.sign_up_text_tv_json)
        binding.signUpText.let {
            val signUpViewsContext = FastAdd.createDefaultViewsContext(requireActivity())
            FastAdd.createFastAddView(
                it,
                signUpViewsContext,
                endButtonJson,
                getJsonConfigValue(activity, endButtonJson),
            )
        }

        // Both contexts are created before setSignUpButtonText is called below; reading a lateinit
        // context before this would throw.
        signInContext = FastAdd.createDefaultViewsContext(requireActivity())
        signUpContext = FastAdd.createDefaultViewsContext(requireActivity())

        val submitButtonDisabled = getString(R.string.submit_button_disabled_tv_json)
        setSignUpButtonText(submitButtonDisabled)
        // The sign-in button uses the same JSON as the enabled sign-up button; only its action and
        // top margin differ.
        val signInbuttonJson = getString(R.string.submit_button_default_tv_json)
        addFastAddButton(signInbuttonJson, SIGN_IN_ACTION, binding.signInContainer)

        // focusedFieldKey is a String, so the else branch is required; it gives null, and then no
        // field takes focus.
        when (focusedFieldKey) {
            EMAIL -> binding.editEmail
            PASSWORD -> binding.editPassword
            CONFIRM_PASSWORD -> binding.editConfirmPassword
            else -> null
        }?.requestFocus()

        binding.editEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkFieldsState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.editPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkFieldsState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.editConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkFieldsState()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.editEmail.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN) {
                // Returns whether focus moved, so the key is consumed only then; other keys return
                // false and get the default handling.
                binding.editPassword.requestFocus()
            } else {
                false
            }
        }
        binding.editPassword.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN) {
                binding.editConfirmPassword.requestFocus()
            } else {
                false
            }
        }
        binding.editConfirmPassword.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN) {
                // Follows the same rule as updateFocusChain: the sign-up button is skipped while
                // the form is invalid.
                if (fieldsValid) {
                    binding.signUpContainer.requestFocus()
                } else {
                    binding.signInContainer.requestFocus()
                }
            } else {
                false
            }
        }

        binding.signInContainer.setOnClickListener {
            navigationController.popBackStack()
        }
        binding.signUpContainer.setOnClickListener {
            // The button can still take focus and clicks while disabled; clicks are ignored until
            // all fields are valid.
            if (fieldsValid) {
                viewModel.requestSignUp(
                    binding.editEmail.text.toString(),
                    binding.editPassword.text.toString()
                )
            }
        }

        // Starts with the sign-up button left out of the chain; checkFieldsState resets this on
        // every later text change.
        updateFocusChain(false)

        // Each field opens the keyboard screen with its current text so editing continues from
        // there, under the keyboard's field names.
        binding.editEmail.setOnClickListener(SignUpTvClickListener(this, binding, 1))
        binding.editPassword.setOnClickListener(SignUpTvClickListener(this, binding, 2))
        binding.editConfirmPassword.setOnClickListener(SignUpTvClickListener(this, binding, 3))

        binding.editEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) focusedFieldKey = EMAIL
        }
        binding.editPassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) focusedFieldKey = PASSWORD
        }
        binding.editConfirmPassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) focusedFieldKey = CONFIRM_PASSWORD
        }
        // fieldsValid is read only when focus changes, so a disabled button never looks selected,
        // but a change in validity while it has focus is not shown until focus moves.
        binding.signUpContainer.setOnFocusChangeListener { _, hasFocus ->
            binding.signUpContainer.isSelected = hasFocus && fieldsValid
        }
        binding.signInContainer.setOnFocusChangeListener { _, hasFocus ->
            binding.signInContainer.isSelected = hasFocus
        }

        // Launched on the view's lifecycle scope, so each return from the keyboard screen (a new
        // view) keeps one collector: success opens Verify once, an error shows its message.
        viewLifecycleOwner.lifecycleScope.launch { SignUpTvErrorObserver(this@SignUpTvFragment).start() }
    }

    /**
     * Any action other than SIGN_IN_ACTION uses signUpContext, and only SIGN_UP_ACTION gets the 30
     * margin; everything else gets 12.
     */
    fun addFastAddButton(
        native: String,
        action: String,
        layout: FrameLayout
    ) {
        // Clears the container before building, so each call replaces the button instead of adding
        // another one.
        layout.removeAllViews()
        val ctx = if (action == SIGN_IN_ACTION) signInContext else signUpContext
        ctx.addData(
            mapOf(
                getString(R.string.action_text) to action,
                getString(R.string.top_margin) to if (action == SIGN_UP_ACTION) SIGN_UP_BUTTON_MARGIN else SIGN_IN_BUTTON_MARGIN
            )
        )
        FastAdd.createFastAddView(
            layout,
            ctx,
            native,
            getJsonConfigValue(activity, native)
        )
    }

    private fun setSignUpButtonText(text: String) {
        addFastAddButton(
            native = text,
            action = SIGN_UP_ACTION,
            layout = binding.signUpContainer
        )
    }

    fun navigateToVerify() {
        // Forwards the id this screen received, or 0 if it received none.
        val bundle = bundleOf("fragment_id" to fragmentId)
        navigationController.navigate(R.id.navigation_verify_tv, bundle)
    }

    fun navigateToKeyboard(type: String, prevInput: String, passwordForConfirm: String) {
        // screen_type is always "sign_up" here; input_type, the previous text and the password for
        // confirmation come from the caller.
        val bundle = bundleOf(
            "screen_type" to "sign_up",
            "input_type" to type,
            "prev_input" to prevInput,
            "password_for_confirm" to passwordForConfirm
        )
        navigationController.navigate(R.id.navigation_keyboard, bundle)
    }

    fun setEditBackground(editText: EditText, resId: Int) {
        editText.background = ContextCompat.getDrawable(requireContext(), resId)
    }

    // The sign-up button is left out of the focus chain while it is disabled
    private fun updateFocusChain(showSignUp: Boolean) {
        // Example: when valid, D-pad down from confirm and up from sign-in both land on
        // signUpContainer; when invalid, they go directly between confirm and sign-in.
        if (showSignUp) {
            binding.editConfirmPassword.nextFocusDownId = R.id.signUpContainer
            binding.signInContainer.nextFocusUpId = R.id.signUpContainer
        } else {
            binding.editConfirmPassword.nextFocusDownId = R.id.signInContainer
            binding.signInContainer.nextFocusUpId = R.id.editConfirmPassword
        }
    }

    override fun onStart() {
        // Sent on every start, including each return from the keyboard or Verify screen, not only
        // the first time the screen opens.
        PageOpenEventSender.send(ScreenRoute.SignUp)
        super.onStart()
    }

    companion object {
        /**
         * Values held in focusedFieldKey; onViewCreated maps each one back to its field.
         */
        const val EMAIL = "email"
        const val PASSWORD = "password"
        const val CONFIRM_PASSWORD = "confirm_password"
        const val SIGN_IN_BUTTON_MARGIN = 12
        const val SIGN_UP_BUTTON_MARGIN = 30
        /**
         * Besides the context and margin choice in addFastAddButton, these values are also passed
         * to the button layout as its action text.
         */
        const val SIGN_IN_ACTION = "Sign In"
        const val SIGN_UP_ACTION = "Sign Up"
        const val INVALID_PASSWORD_FORMAT_MESSAGE =
            "Please, enter a valid Password. Only letters (aA-zZ), numbers (0-9), and symbols (@#\$_&-*!?.) are allowed."
    }
}
