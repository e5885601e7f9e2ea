/*
 * Pairs a Long id with a title so it can be serialized and parceled.
 */
package com.dradarex.android.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Collection(
    val id:Long,
    val title:String
) : Parcelable
