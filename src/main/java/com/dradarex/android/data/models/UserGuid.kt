/*
 * Serializable record of a user's IP, location, guid and primary language code.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class UserGuid(
	val ip: String?,
	val location: Location?,
	val userGuid: String?,
    val primaryLanguageIso: String?,
) {
	companion object {
		/**
		 * Builds a placeholder with empty strings and zero numbers rather than nulls.
		 */
		fun empty(): UserGuid {
			return UserGuid("", Location("", "", 0.0, 0.0), "", "")
		}
	}
}
