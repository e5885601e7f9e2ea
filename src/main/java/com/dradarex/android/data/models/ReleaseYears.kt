/*
 * Start and end year range that is serializable and can pass through Android bundles as a
 * Parcelable.
 */
package com.dradarex.android.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ReleaseYears(
    val start: Int,
    val end: Int
) : Parcelable {
    companion object {
        /**
         * Factory for a range whose start and end are both zero.
         */
        fun empty(): ReleaseYears = ReleaseYears(0, 0)
    }
}
