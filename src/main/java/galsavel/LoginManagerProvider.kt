/*
 * Supplies the Facebook LoginManager singleton as a no-argument function, with one shared provider
 * instance kept in the companion.
 */
package galsavel

import com.facebook.login.LoginManager

internal class LoginManagerProvider(): Function0<LoginManager> {
    override operator fun invoke(): LoginManager = LoginManager.Companion.getInstance()

    companion object {
        val instance: LoginManagerProvider = LoginManagerProvider()
    }
}
