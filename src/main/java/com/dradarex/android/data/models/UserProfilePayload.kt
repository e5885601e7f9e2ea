/*
 * Editable user profile that kotlinx.serialization can encode and Android can parcel between
 * components.
 */
package com.dradarex.android.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class UserProfilePayload(
	var firstName: String?,
	var lastName: String?,
	var birthday: String?,
	var gender: String?,
	var primaryLanguage: PrimaryLanguage?
) : Parcelable
