package app.network.calls

import com.dradarex.android.data.models.ProfileBody
import com.dradarex.android.data.network.NetworkClient

/**
 * Argument order must match the ProfileBody constructor: first name, last name, birthday, gender.
 */
internal suspend fun updateProfileCall(
    networkClient: NetworkClient,
    firstName: String,
    lastName: String,
    birthday: String,
    gender: String
) = networkClient.restService!!.updateProfile(
    ProfileBody(firstName, lastName, birthday, gender)
)
