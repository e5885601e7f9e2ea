package app.network.calls

import com.dradarex.android.data.models.ProfileBody
import com.dradarex.android.data.network.NetworkClient

/**
 * Argument order must match the ProfileBody constructor: first name, last name, email, phone.
 */
internal suspend fun updateProfileCall(
    networkClient: NetworkClient,
    firstName: String,
    lastName: String,
    email: String,
    phone: String
) = networkClient.restService!!.updateProfile(
    ProfileBody(firstName, lastName, email, phone)
)
