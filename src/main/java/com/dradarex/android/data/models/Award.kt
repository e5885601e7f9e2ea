/*
 * Award title and image URL, serializable and Parcelable so it can pass through Android bundles.
 */
package com.dradarex.android.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Award(
    val title: String,
    val imageUrl: String
): Parcelable
