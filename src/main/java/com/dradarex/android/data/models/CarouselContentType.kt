package com.dradarex.android.data.models

/**
 * Whether a content item is a movie (Content) or a TV show.
 */
enum class CarouselContentType { Content, TvShow }
