package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

/**
 * Arguments go to updateProfile by name, in its parameter order.
 */
suspend fun MainRepositoryImpl.updateProfileCall(
    name: String,
    email: String,
    password: String,
    passwordConfirmation: String,
) = networkClient.updateProfile(firstName = name, lastName = email, birthday = password, gender = passwordConfirmation)
