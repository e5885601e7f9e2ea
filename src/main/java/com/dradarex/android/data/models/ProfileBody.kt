/*
 * Serializable profile payload whose four fields are all required, unvalidated strings.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ProfileBody(
    val firstName: String,
    val lastName: String,
    val birthday: String,
    val gender: String
)
