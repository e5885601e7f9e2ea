/*
 * All reads and changes go to the music stream through one AudioManager fetched from the
 * constructor's context, and the change calls pass flags of 0, so no system volume panel is
 * requested. Mute saves the current level before writing zero, and unmute writes that level back.
 */
package com.dradarex.android.ui.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

/**
 * Reads and changes the media stream volume; registered for VOLUME_CHANGED_ACTION, it hands the
 * new volume to [onVolumeChanged].
 */
class VolumeChangeReceiver(
    context: Context,
    private val onVolumeChanged: (Int) -> Unit,
) : BroadcastReceiver() {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    // The level muting left, given back on unmute.
    private var volumeBeforeMute = 0

    override fun onReceive(context: Context?, intent: Intent?) {
        onVolumeChanged(getCurrentVolume())
    }

    fun getCurrentVolume(): Int = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    fun increaseVolume() = adjust(AudioManager.ADJUST_RAISE)

    fun decreaseVolume() = adjust(AudioManager.ADJUST_LOWER)

    fun mute() {
        volumeBeforeMute = getCurrentVolume()
        setVolume(0)
    }

    /**
     * A saved level of 0, which mute leaves when the stream was already silent, becomes 1, so
     * unmute never writes 0.
     */
    fun unMute() = setVolume(volumeBeforeMute.coerceAtLeast(1))

    fun toggleMute() = if (getCurrentVolume() > 0) mute() else unMute()

    private fun adjust(direction: Int) =
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, 0)

    fun setVolume(volume: Int) =
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
}
