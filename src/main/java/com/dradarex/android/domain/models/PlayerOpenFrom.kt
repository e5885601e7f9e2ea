package com.dradarex.android.domain.models

/**
 * The screen the player was opened from.
 */
enum class PlayerOpenFrom { LiveTv, ChannelEpg, Others }
