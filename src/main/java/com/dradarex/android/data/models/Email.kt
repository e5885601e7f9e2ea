/*
 * Wraps one email string, serialized as an object with a value field.
 */
package com.dradarex.android.data.models

import kotlinx.serialization.Serializable

@Serializable
data class Email(
    val value: String
)
