/*
 * Pairs an Int id, unlike Collection's Long id, with a title so it can be serialized and parceled.
 */
package com.dradarex.android.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Country(
    val id:Int,
    val title:String,
) : Parcelable
