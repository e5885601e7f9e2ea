/*
 * Serializable QR code value paired with its expiry, both kept as raw strings.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class QrCodeModel(
    val qrCode: String,
    val expired: String
)
