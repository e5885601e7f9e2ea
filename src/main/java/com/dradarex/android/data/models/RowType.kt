/*
 * ContentPagingSource covers every constant in an exhaustive when, so a new constant needs a
 * branch there.
 */
package com.dradarex.android.data.models

/**
 * What a page row lists (its rowEntityType); rowEntityId names the entity where the type has one.
 */
enum class RowType {
    Tag, Collection, Content, CreatorTags, Genre, HashTag, Languages, LiveCategory, MyList,
    PrimaryLanguage, Recommended, User, AllChannels, Categories
}
