/*
 * Serializable holder of two independent nullable flags, where null in either stays distinct from
 * false.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class SocialLoginPayload(
    val isFirstLogin: Boolean?,
    val needFinishRegistration: Boolean?,
)
