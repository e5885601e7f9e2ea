package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

/**
 * DeviceEntity is a user-defined object which represents a device.
 *
 * @property model A device's marketing name (e.g. "Galaxy S 22")
 * @property manufacturer A device's manufacturer (e.g "Samsung")
 */
@Serializable
data class DeviceEntity(
    val model: String,
    val manufacturer: String
)
