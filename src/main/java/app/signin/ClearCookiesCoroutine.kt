/*
 * Empties the stored cookies by writing an empty set through prefsSource.
 */
package app.signin

import com.dradarex.android.ui.sign_in.SignInViewModel

suspend fun SignInViewModel.clearCookies() {
    prefsSource.putCookies(setOf())
}
