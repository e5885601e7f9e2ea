/*
 * Each constant carries its own snake_case string, so a constant can be renamed without changing
 * what analytics receive, while editing a string changes the reported value.
 */
package com.dradarex.android.ui.player.models

/**
 * What started playback; [trigger] is the value the play_start analytics event carries.
 */
enum class PlaybackStartTrigger(val trigger: String) {
    PLAYER_OPEN("player_open"),
    PLAY_BUTTON("play_button"),
    AUTO_SWITCH("auto_switch"),
    NEXT_CHANNEL("next_channel"),
    PREVIOUS_CHANNEL("previous_channel"),
    CHANNELS_LIST("channels_list"),
    EPG_BOARD("epg_board"),
    NEXT_EPISODE("next_episode"),
    EPISODE_LIST("episode_list"),
}
