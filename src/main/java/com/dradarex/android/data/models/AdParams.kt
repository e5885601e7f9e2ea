/*
 * Groups five string fields into a data class, which supplies value equality, hashing and copy.
 */
package com.dradarex.android.data.models

data class AdParams(
    val aid: String,
    val idType: String,
    val name: String,
    val doTrack: String,
    val doNotTrack: String,
) {
    companion object {
        /**
         * Builds an instance with all five fields empty, so callers need no arguments.
         */
        fun empty(): AdParams = AdParams(
            aid = "",
            idType = "",
            name = "",
            doTrack = "",
            doNotTrack = "",
        )
    }
}
