/*
 * Routes link taps on the sign-in screen to fragment actions, with kind choosing between
 * social-login ids and other links.
 */
package app.signin

import android.view.View
import com.dradarex.android.ui.sign_in.SignInTabletFragment

class SignInLinkClickLambda(val fragment: SignInTabletFragment, val kind: Int): (String, View) -> Unit{

    override fun invoke(id: String, view: View) {
        handleLink(id, view)
    }

     private fun handleLink(id: String, view: View) {
        when(kind) {
            // Only "google" and "apple" are matched by name; any other id starts Facebook login.
            0 -> {
                when (id) {
                    "google" -> {
                        fragment.googleLogin()
                    }
                    "apple" -> {
                        fragment.appleLogin()
                    }
                    else -> {
                        fragment.facebookLogin()
                    }
                }
            }
            else -> {
                // Apart from "sign_up", every id is handed to openLink as the link itself.
                when (id) {
                    "sign_up" -> {
                        fragment.navigateSignUp()
                    }
                    else -> {
                        fragment.openLink(id)
                    }
                }
            }
        }
    }
}
