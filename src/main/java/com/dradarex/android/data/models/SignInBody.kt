/*
 * Serializable sign-in credentials whose username and password are both required non-null strings.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SignInBody(val username: String, val password: String)
