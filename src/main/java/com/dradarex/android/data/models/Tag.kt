/*
 * Tag record with an optional description that kotlinx.serialization can encode and Android can
 * pass as a Parcelable.
 */
package com.dradarex.android.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Tag(
    val id: Long,
    val title: String,
    val description: String?
) : Parcelable
