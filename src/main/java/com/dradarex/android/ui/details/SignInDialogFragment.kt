/*
 * Shows a TV dialog asking the user to sign in, for a movie whose title arrives through the
 * fragment arguments. newInstance stores the title, and onCreateView reads it back and fills two
 * ViewsContext data maps: one shared by the title, the prompt and the cancel button, and one for
 * the sign-in button. It then hands each FrameLayout container, with its context and JSON config,
 * to FastAdd. Click and focus listeners receive this fragment and a button index, and the focus
 * listeners also receive that button's context. onStart and onResume then size the dialog window
 * and set its background.
 */
package com.dradarex.android.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.tordanor.fastadd.FastAdd
import com.tordanor.fastadd.ui.view.ViewsContext
import com.tordanor.fastadd.utils.dpToPx
import com.dradarex.android.R
import com.dradarex.android.utils.getJsonConfigValue
import app.details.actions.SignInDialogClickListener
import app.details.actions.SignInFocusChangeListener

class SignInDialogFragment : DialogFragment() {

    companion object {
        /**
         * The title travels in the arguments Bundle, so it is kept when the fragment is recreated.
         * The key must match the one read in onCreateView.
         */
        fun newInstance(param: String): SignInDialogFragment {
            val fragment = SignInDialogFragment()
            val args = Bundle()
            args.putString("movie_title_key", param)
            fragment.arguments = args
            return fragment
        }
    }

    // Button gradient colors; translucent white when the button is not focused.
    fun ViewsContext.addColorData(isFocused: Boolean) {
        // The unfocused value #1affffff is ARGB with alpha 0x1a, which is 26 of 255, so it is
        // roughly 10% opaque white. The focused values have no alpha byte, so they are fully
        // opaque.
        addData(
            mapOf(
                getString(R.string.first_color) to if (isFocused) "#3077b7" else "#1affffff",
                getString(R.string.sec_color) to if (isFocused) "#49448d" else "#1affffff",
                getString(R.string.third_color) to if (isFocused) "#cd3984" else "#1affffff",
            )
        )
    }

    // Focus changes of the two buttons recolour the focused one.
    fun onButtonFocusChanged(viewsContext: ViewsContext, hasFocus: Boolean) = viewsContext.addColorData(hasFocus)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_sign_in_dialog_tv, container, false)

        val movieTitle: FrameLayout = view.findViewById(R.id.movieTitle)
        val loginOrRegister: FrameLayout = view.findViewById(R.id.loginOrRegister)
        val cancelContainer: FrameLayout = view.findViewById(R.id.cancelContainer)
        val signInContainer: FrameLayout = view.findViewById(R.id.signInContainer)

        val cancelViewContext = FastAdd.createDefaultViewsContext(requireActivity())
        val signInViewContext = FastAdd.createDefaultViewsContext(requireActivity())
        val movieTitleJson = getString(R.string.movie_title_json)
        val loginOrRegisterJson = getString(R.string.please_login_or_register_json)
        val cancelSignInButtonJson = getString(R.string.cancel_sign_in_button_json)

        // Missing arguments or a missing key fall back to the literal "No title", so the title
        // entry is never null.
        val movieTitleData = arguments?.getString("movie_title_key") ?: "No title"
        cancelViewContext.addData(
            mapOf(
                getString(R.string.movie_title) to movieTitleData
            )
        )
        // The title, the prompt and the cancel button are all built from cancelViewContext. Any
        // colour data later added for the cancel button therefore lands in the context of all
        // three.
        cancelViewContext.addData(
            mapOf(
                getString(R.string.choose_text) to  getString(R.string.cancel_text)
            )
        )
        // Both buttons start with the unfocused colours, and only focus changes switch a button to
        // the gradient.
        cancelViewContext.addColorData(false)
        signInViewContext.addData(
            mapOf(
                getString(R.string.choose_text) to  getString(R.string.sign_in_text)
            )
        )
        signInViewContext.addColorData(false)

        FastAdd.createFastAddView(
            movieTitle,
            cancelViewContext,
            movieTitleJson,
            getJsonConfigValue(
                activity,
                movieTitleJson
            )
        )

        FastAdd.createFastAddView(
            loginOrRegister,
            cancelViewContext,
            loginOrRegisterJson,
            getJsonConfigValue(
                activity,
                loginOrRegisterJson
            )
        )
        FastAdd.createFastAddView(
            cancelContainer,
            cancelViewContext,
            cancelSignInButtonJson,
            getJsonConfigValue(
                activity,
                cancelSignInButtonJson
            )
        )
        // The sign-in button reuses the cancel button's JSON config. It differs only by its own
        // context, which holds the sign-in label under the same choose_text key.
        FastAdd.createFastAddView(
            signInContainer,
            signInViewContext,
            cancelSignInButtonJson,
            getJsonConfigValue(
                activity,
                cancelSignInButtonJson
            )
        )
        // The index, 0 for cancel and 1 for sign in, is the only per-button value given to the
        // click listener besides the fragment.
        cancelContainer.setOnClickListener(SignInDialogClickListener(this, 0))
        signInContainer.setOnClickListener(SignInDialogClickListener(this, 1))
        cancelContainer.setOnFocusChangeListener(
            SignInFocusChangeListener(this, cancelViewContext, 0))
        signInContainer.setOnFocusChangeListener(
            SignInFocusChangeListener(this, signInViewContext, 1))
        signInContainer.requestFocus()
        return view
    }

    override fun onResume() {
        super.onResume()
        // The background drawable is applied again on every resume, and the call is skipped when
        // there is no dialog or window.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.confirm_exit_dialog_bg)
    }

    override fun onStart() {
        super.onStart()
        // Width is fixed at 460 dp converted to pixels, and height wraps the content.
        dialog?.window?.setLayout(460.dpToPx(requireContext()), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
