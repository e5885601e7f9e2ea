/*
 * Holds a Facebook user's id, gender, emails and name as a serializable data class whose fields
 * can be reassigned.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class FacebookBody(
    var id: String,
    var gender: String,
    var emails: List<Email>,
    var name: Name
) {
    companion object {
        /**
         * Builds a placeholder with blank strings, no emails and a blank Name.
         */
        fun empty(): FacebookBody {
            return FacebookBody(
                id = "",
                gender = "",
                emails = emptyList(),
                name = Name("", "")
            )
        }
    }
}
