/*
 * Carries a nullable username and email, both serializable and Parcelable.
 */
package com.dradarex.android.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CurrentUserPayload(
    val username: String?,
    val email: String?,
) : Parcelable
