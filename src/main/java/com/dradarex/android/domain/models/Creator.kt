/*
 * Defines the domain record for a creator profile: identity, images, text, social links, awards
 * and two separate ContentModel lists. It is Parcelable so it can be passed between Android
 * components; name is its only reassignable property.
 */
package com.dradarex.android.domain.models

import android.os.Parcelable
import com.dradarex.android.data.models.Award
import com.dradarex.android.data.models.SocialMediaLink
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties.
 */
@Parcelize
data class Creator(
    val id: Long,
    var name: String,
    val avatar: String,
    val background: String,
    val about: String,
    val socialMediaLinks: List<SocialMediaLink>,
    val awards: List<Award>,
    val content: List<ContentModel>,
    val tvShows: List<ContentModel>,
) : Parcelable {
    companion object {
        /**
         * Builds a placeholder with id 0, empty strings and empty lists.
         */
        fun empty() = Creator(
            id = 0,
            name = "",
            about = "",
            avatar = "",
            background = "",
            socialMediaLinks = emptyList(),
            awards = emptyList(),
            content = emptyList(),
            tvShows = emptyList()
        )
    }
}
