package com.dradarex.android.data.models

/**
 * The kind of items a page row holds.
 */
enum class RowContentType { Movie, TvShow, LiveChannel }
