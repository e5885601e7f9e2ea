/*
 * Type strings are fixed snake_case literals kept apart from the constant names, so renaming a
 * constant leaves the reported value alone, but editing a literal changes it.
 */
package com.dradarex.android.ui.player.models

/**
 * A user action in the player; [type] is the value the player_event analytics event carries.
 */
enum class PlayerEventType(val type: String) {
    MUTE("mute"),
    UN_MUTE("un_mute"),
    REWIND("rewind"),
    FULL_SCREEN("full_screen"),
    MINIMIZED_VIEW("minimized_view"),
    SUBTITLE_CHANGE("subtitle_change"),
    EPISODE_LIST("episode_list"),
    OPEN_CHANNEL_LIST("open_channel_list"),
    OPEN_CHANNEL_EPG("open_channel_epg"),
    PROGRAM_DETAILS("program_details"),
}
