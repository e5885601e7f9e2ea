package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

/**
 * Arguments are positional and nullable, so they must keep updateProfile's parameter order; nulls
 * are forwarded.
 */
suspend fun MainRepositoryImpl.updateProfileCall(
    name: String?,
    email: String?,
    password: String?,
    passwordConfirmation: String?,
) = networkClient.updateProfile(name, email, password, passwordConfirmation)
