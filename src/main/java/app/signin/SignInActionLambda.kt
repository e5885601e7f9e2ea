/*
 * Click callback for the sign-in screen that routes by an id string; kind chooses the social-login
 * group or the link group.
 */
package app.signin

import android.view.View
import com.dradarex.android.ui.sign_in.SignInFragment

class SignInActionLambda(
    private val fragment: SignInFragment,
    private val kind: Int
) : (String, View) -> Unit {
    override fun invoke(id: String, view: View) {
        when (kind) {
            0 -> {
                // Any id besides google or apple starts the Facebook login.
                if (id == "google") fragment.googleLogin()
                else if (id == "apple") fragment.appleLogin()
                else fragment.facebookLogin()
            }
            else -> {
                if (id == "sign_up") fragment.navigateSignUp() else fragment.openLink(id)
            }
        }
    }
}
