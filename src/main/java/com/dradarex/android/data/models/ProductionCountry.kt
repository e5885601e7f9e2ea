/*
 * Country record; kotlinx decoding fails when id or name is missing, since neither has a default.
 */
package com.dradarex.android.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ProductionCountry(
    val id: Int,
    val name: String
) : Parcelable
