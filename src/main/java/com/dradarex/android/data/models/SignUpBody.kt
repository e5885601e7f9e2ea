/*
 * Serializable record of four non-null strings with no defaults, so every field must be supplied.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SignUpBody(
    val email: String,
    val password: String,
    val firstName: String,
    val lastName: String,
)
