/*
 * Both classes decode from JSON and pass between screens as parcels, and every field defaults to
 * null, so an empty object decodes without error.
 */
package com.dradarex.android.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A creator's link on a social network; socialMedia.alias names the network.
 */
@Serializable
@Parcelize
data class SocialMediaLink(
    val link: String? = null,
    val socialMedia: SocialMedia? = null,
) : Parcelable {
    @Serializable
    @Parcelize
    data class SocialMedia(val alias: String? = null) : Parcelable
}
