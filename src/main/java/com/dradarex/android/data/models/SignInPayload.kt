/*
 * Serializable holder of one nullable flag, where null stays distinct from false.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SignInPayload(
    val isFirstLogin: Boolean?,
)
