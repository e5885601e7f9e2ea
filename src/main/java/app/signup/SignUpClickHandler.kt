/*
 * Routes a tagged click to a fragment action: mode 0 picks a social login by tag, and any other
 * mode opens sign-in or a link.
 */
package app.signup

import android.view.View

import com.dradarex.android.ui.sign_up.SignUpFragment

class SignUpClickHandler(val fragment: SignUpFragment, val mode: Int) : Function2<String, View, Unit> {
    /**
     * The Function2 receives the tag first and the view second, so the order is swapped here.
     */
    override fun invoke(p1: String, p2: View) = dispatchClick(p2, p1)
    fun dispatchClick(view: View, tag: String) {
        when (mode) {
            0 -> {
                // Any tag other than google or apple, including an unknown one, falls to Facebook
                // login.
                when (tag) {
                    "google" -> fragment.googleLogin()
                    "apple" -> fragment.appleLogin()
                    else -> fragment.facebookLogin()
                }
            }
            else -> {
                if (tag == "sign_in") {
                    fragment.navigateSignIn()
                } else {
                    // Any tag other than "sign_in" is passed to openLink unchanged.
                    fragment.openLink(tag)
                }
            }
        }
    }
}
