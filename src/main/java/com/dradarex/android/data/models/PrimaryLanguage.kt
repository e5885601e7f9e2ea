/*
 * Language record with every field nullable, serializable with kotlinx and parcelable between
 * Android components.
 */
package com.dradarex.android.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PrimaryLanguage(
    val id: Long?,
    val title: String?,
    val isoCode: String?
) : Parcelable
