/*
 * Models a tag as an id and title that can be parcelled and serialized.
 */
package com.dradarex.android.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class OtherTag(
    val id: Long,
    val title: String,
) : Parcelable
