/*
 * Bundles a request's random number, platform and app, device, player, stream and system entities
 * into one kotlinx-serializable payload.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

/**
 * stream defaults to null so callers may leave it out; gPalKey alone is var, so it can change
 * after construction.
 */
@Serializable
data class RequestPayload(
    val requestRandom: Int,
    val platform: String,
    val app: AppEntity,
    val device: DeviceEntity,
    val player: PlayerEntity,
    val stream: StreamEntity? = null,
    val system: SystemEntity,
    var gPalKey: String
)
