/*
 * Runs the TV sign-in screen, whose email and password fields mirror text held in the
 * activity-wide keyboard view model: the text is restored on resume and cleared on destroy. Each
 * text change checks whether both fields are filled. That check redraws the sign-in button from a
 * JSON layout through FastAdd and rewires D-pad focus, so the button is reachable only when
 * enabled. Both buttons are drawn by fillContainer, each into its own ViewsContext, and those
 * contexts must exist before the first draw. The sign-in result is observed here: success fetches
 * the user GUID and runs SignInTvAction, while failure shows a TV snackbar.
 */
package com.dradarex.android.ui.sign_in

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
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.dradarex.android.R
import com.dradarex.android.databinding.FragmentSignInTvBinding
import com.dradarex.android.ui.keyboard.KeyboardViewModel
import com.dradarex.android.utils.analytics.PageOpenEventSender
import com.dradarex.android.utils.analytics.ScreenRoute
import com.dradarex.android.utils.getJsonConfigValue
import app.signin.SignInTvAction
import app.signin.TvButtonClickListener
import app.signin.TvFocusChangeListener
import com.dradarex.android.data.models.UvoFlowData
import com.dradarex.android.utils.showTvErrorSnackBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignInTvFragment : Hilt_SignInTvFragment<SignInViewModel>(R.layout.fragment_sign_in_tv) {


    val binding by viewBinding(FragmentSignInTvBinding::bind)

    val signInViewModel: SignInViewModel by viewModels()
    private val keyboardViewModel: KeyboardViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated before any fillContainer call, since fillContainer reads these
     * contexts and would throw if they were still unassigned.
     */
    private lateinit var signInContext: ViewsContext
    private lateinit var signUpContext: ViewsContext

    /**
     * Written only by checkFieldsState. The password key listener and the sign-up focus listener
     * read it to choose focus targets.
     */
    var fieldsFilled = false

    // Which input field takes the focus when the view is created
    var focusEmailFirst = true

    /**
     * Example: email "a" and password "" give false, so the disabled layout is drawn and down from
     * the password field leads to the sign-up button; typing one password character flips both.
     */
    private fun checkFieldsState() {
        val email = binding.editEmail.text
        val password = binding.editPassword.text
        fieldsFilled = email.isNotEmpty() && password.isNotEmpty()
        val signInState =
            if (fieldsFilled) R.string.submit_button_default_tv_json else R.string.submit_button_disabled_tv_json
        showSignInButton(getString(signInState))

        setNextFocusIds(fieldsFilled)
    }

    private fun showSignInButton(jsonString: String) {
        fillContainer(jsonString, "Sign In", binding.signInContainer)
    }

    /**
     * Clearing happens here rather than when the view is destroyed, so the text lives as long as
     * this fragment instance and survives trips to the keyboard screen and back.
     */
    override fun onDestroy() {
        // clear the email and password stored in the shared keyboard view model
        keyboardViewModel.email = ""
        keyboardViewModel.password = ""
        super.onDestroy()
    }

    /**
     * setText fires the TextWatchers added in onViewCreated, so the button state and focus wiring
     * are rebuilt from the restored text before the screen is shown.
     */
    override fun onResume() {
        binding.editEmail.setText(keyboardViewModel.email)
        binding.editPassword.setText(keyboardViewModel.password)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val jsonString = getString(R.string.sign_in_text_tv_json)
        FastAdd.createFastAddView(
            binding.signInText,
            FastAdd.createDefaultViewsContext(requireActivity()),
            jsonString,
            activity.getJsonConfigValue(jsonString)
        )

        // One context per button, so data added for one button in fillContainer never reaches the
        // other.
        signInContext = FastAdd.createDefaultViewsContext(requireActivity())
        signUpContext = FastAdd.createDefaultViewsContext(requireActivity())

        // The button starts disabled whatever text is stored, and onResume corrects this once the
        // fields are refilled.
        val signIn = getString(R.string.submit_button_disabled_tv_json)
        showSignInButton(signIn)

        val signUp = getString(R.string.submit_button_default_tv_json)
        fillContainer(signUp, "Sign Up", binding.signUpContainer)

        binding.apply {
            // focusEmailFirst is updated by the focus listeners below, so on return from the
            // keyboard the field that last had focus takes it again.
            if (focusEmailFirst) editEmail.requestFocus() else editPassword.requestFocus()

            editEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    checkFieldsState()
                }
                override fun afterTextChanged(s: Editable?) {}
            })
            editPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    checkFieldsState()
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            // The Boolean result of requestFocus tells the system whether the key was consumed;
            // other keys return false and keep their default handling.
            editEmail.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    editPassword.requestFocus()
                } else {
                    false
                }
            }

            editPassword.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // The target matches the nextFocusDownId set by setNextFocusIds, so focus
                    // never lands on a disabled sign-in button.
                    if (fieldsFilled) signInContainer.requestFocus() else signUpContainer.requestFocus()
                } else {
                    false
                }
            }

            // The button is always clickable; the listener signs in only with both fields filled.
            signInContainer.setOnClickListener(TvButtonClickListener(this@SignInTvFragment, this, 0))

            signUpContainer.setOnClickListener {
                navigationController.navigate(R.id.navigation_sign_up_tv, arguments)
            }

            // Initial wiring for the disabled button drawn above; onResume and later text changes
            // rewire it.
            setNextFocusIds(false)

            editEmail.setOnClickListener(TvButtonClickListener(this@SignInTvFragment, this, 1))

            editPassword.setOnClickListener(TvButtonClickListener(this@SignInTvFragment, this, 2))

            editEmail.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) focusEmailFirst = true
            }

            editPassword.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) focusEmailFirst = false
            }

            // Leaving the button redraws it from the current field state; taking focus draws it focused.
            signInContainer.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) showSignInButton(getString(R.string.submit_button_focused_tv_json)) else checkFieldsState()
            }

            // The sign-up button is redrawn focused or plain as it takes and leaves the focus.
            val signUpFocusListener = TvFocusChangeListener(this@SignInTvFragment, binding, 2)
            // Refreshing the focus ids on entry makes up from sign-up lead to the sign-in button
            // only if it is enabled at that moment.
            signUpContainer.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) setNextFocusIds(fieldsFilled)
                signUpFocusListener.onFocusChange(view, hasFocus)
            }
        }

        // The progress view goes on either result. Success asks for the user GUID and then runs
        // the after-sign-in script (SignInTvAction); a refusal shows the server's text.
        signInViewModel.signInResult.observe(viewLifecycleOwner) { result ->
            binding.progressView.visibility = View.GONE
            if (result.statusResult == UvoFlowData.STATUS.SUCCESS) {
                // The action runs from the GUID callback, so it starts only after the GUID request
                // has finished.
                signInViewModel.getUserGuid { SignInTvAction(this, 1)() }
            } else {
                showTvErrorSnackBar(requireContext(), activity, result.error ?: getString(R.string.connection_error))
            }
        }
    }

    /**
     * Any action other than "Sign In" uses the sign-up context and margin. Old views are removed
     * first so that repeated redraws replace the button instead of stacking copies.
     */
    fun fillContainer(jsonString: String, action: String, container: FrameLayout) {
        container.removeAllViews()
        val viewsContext = if (action == "Sign In") signInContext else signUpContext
        val margin = if (action == "Sign In") SIGN_IN_BUTTON_MARGIN else SIGN_UP_BUTTON_MARGIN
        // The label and top margin reach the layout as data keyed by string resources, and FastAdd
        // is given that context on the next call.
        viewsContext.addData(
            mapOf(getString(R.string.action_text) to action, getString(R.string.top_margin) to margin)
        )
        FastAdd.createFastAddView(
            container,
            viewsContext,
            jsonString,
            activity.getJsonConfigValue(jsonString)
        )
    }

    /**
     * The bundle tells the keyboard screen that it was opened from sign-in, which field it edits
     * and that field's current text.
     */
    fun navigateToKeyboard(inputType: String, prevInput: String) {
        val bundle = bundleOf(
            "screen_type" to "sign_in",
            "input_type" to inputType,
            "prev_input" to prevInput
        )
        navigationController.navigate(R.id.navigation_keyboard, bundle)
    }

    fun setFieldBackground(editText: EditText, drawableRes: Int) {
        editText.background = ContextCompat.getDrawable(requireContext(), drawableRes)
    }

    /**
     * When the fields are filled, focus goes from password down to sign-in and from sign-up up to
     * sign-in. Otherwise the disabled button is skipped, with password and sign-up linked
     * directly.
     */
    private fun setNextFocusIds(fieldsFilled: Boolean) {
        binding.apply {
            if (fieldsFilled) {
                editPassword.nextFocusDownId = R.id.signInContainer
                signUpContainer.nextFocusUpId = R.id.signInContainer
            } else {
                editPassword.nextFocusDownId = R.id.signUpContainer
                signUpContainer.nextFocusUpId = R.id.editPassword
            }
        }
    }

    companion object {
        const val SIGN_IN_ACTION = "Sign In"
        const val SIGN_UP_ACTION = "Sign Up"
        /**
         * Top margins in the layout's units, passed to the JSON layout through fillContainer.
         */
        const val SIGN_IN_BUTTON_MARGIN = 30
        const val SIGN_UP_BUTTON_MARGIN = 12
    }

    /**
     * Sent on every start, so returning from the keyboard screen also reports a sign-in page open.
     */
    override fun onStart() {
        PageOpenEventSender.send(ScreenRoute.SignIn)
        super.onStart()
    }
}
