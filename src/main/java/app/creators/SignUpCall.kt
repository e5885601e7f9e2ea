/*
 * Packs the four sign-up fields into a SignUpBody positionally and sends it through
 * networkClient.signUp.
 */
package app.creators

import com.dradarex.android.data.models.SignUpBody
import com.dradarex.android.data.repository.MainRepositoryImpl

suspend fun MainRepositoryImpl.signUpCall(
    name: String,
    email: String,
    password: String,
    passwordConfirmation: String,
) = networkClient.signUp(SignUpBody(name, email, password, passwordConfirmation))
