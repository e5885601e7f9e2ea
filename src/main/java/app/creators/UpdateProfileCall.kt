package app.creators

import com.dradarex.android.data.repository.MainRepositoryImpl

/**
 * Arguments go to updateProfile by name, in its parameter order.
 */
suspend fun MainRepositoryImpl.updateProfileCall(
    firstName: String,
    lastName: String,
    birthday: String,
    gender: String,
) = networkClient.updateProfile(firstName = firstName, lastName = lastName, birthday = birthday, gender = gender)
