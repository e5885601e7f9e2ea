/*
 * Wraps a single Boolean, scanned, as a kotlinx-serializable model of QR scan state.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class IsQrCodeScannedModel(
    val scanned: Boolean
)
