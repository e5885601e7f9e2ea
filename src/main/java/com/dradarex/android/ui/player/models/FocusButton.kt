/*
 * Plain enum with no fields; a stored constant alone records which control to refocus.
 */
package com.dradarex.android.ui.player.models

/**
 * The TV player control that last held focus, so it can take focus again when the controls show.
 */
enum class FocusButton {
    TIME_BAR,
    ADD_REMOVE,
    CHANNELS_OVERLAY,
    EPG_OVERLAY,
    INFO,
    SETTINGS,
    SUBTITLES,
    NEXT_EPISODE,
    EPISODES,
}
