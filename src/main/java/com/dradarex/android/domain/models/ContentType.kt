package com.dradarex.android.domain.models

/**
 * The content tabs, in the order the screens show them.
 */
enum class ContentType { Movies, TvShows, Channels }
