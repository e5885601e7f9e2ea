/*
 * One click handler shared by several LiveFragment controls, with mode picking the action: logout,
 * search, mute toggle, showing controls, programme details, full-screen player, or scrolling the
 * guide. It keeps no state of its own; everything it reads or changes lives on the fragment, its
 * binding and its view model.
 */
package app.live.epg

import android.view.View
import com.dradarex.android.R
import com.dradarex.android.ui.live.HideControlsTimer
import com.dradarex.android.ui.live.InfoBottomSheetFragment
import com.dradarex.android.ui.live.LiveFragment
import com.dradarex.android.ui.player.models.PlayerEventType
import com.dradarex.android.utils.getMobileProgramMinuteWidth

class LiveFragmentClickListener(val fragment: LiveFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.navigateToLogout()
            }
            1 -> {
                fragment.navigateToLogout()
            }
            2 -> {
                fragment.openSearch()
            }
            3 -> {
                // A nonzero volume is muted and saved in spanCount, and a zero volume is set back
                // to spanCount; for example 7 gives spanCount 7 and volume 0, and the next click
                // restores 7.
                val volumeChangeReceiver = fragment.volumeChangeReceiver
                val currentVolume = volumeChangeReceiver.getCurrentVolume()
                val liveEventsSender = fragment.liveEventsSender
                if (currentVolume > 0) {
                    // Remember the volume so unmuting can restore it
                    fragment.spanCount = currentVolume
                    volumeChangeReceiver.setVolume(0)
                    liveEventsSender.trackPlayerEvent(fragment.viewModel.selectedChannel, fragment.viewModel.liveProgram, PlayerEventType.MUTE)
                } else {
                    volumeChangeReceiver.setVolume(fragment.spanCount)
                    liveEventsSender.trackPlayerEvent(fragment.viewModel.selectedChannel, fragment.viewModel.liveProgram, PlayerEventType.UN_MUTE)
                }
                // The icon is chosen from the volume read before the change, so muting shows
                // volume_off and unmuting shows volume_on.
                fragment.binding.volumeButton.setBackgroundResource(
                    if (currentVolume > 0) R.drawable.volume_off_btn else R.drawable.volume_on_btn
                )
            }
            4 -> {
                val binding = fragment.binding
                // volumeButton visibility serves as the controls' state; it is read again after
                // the change, so the timer starts only when the controls have just been shown.
                fragment.setControlsVisible(binding.volumeButton.visibility != View.VISIBLE)
                if (binding.volumeButton.visibility == View.VISIBLE) {
                    // The old timer is cancelled first so only one countdown can hide the
                    // controls.
                    fragment.hideControlsTimer?.cancel()
                    val hideControlsTimer = HideControlsTimer(fragment).also { fragment.hideControlsTimer = it }
                    hideControlsTimer.start()
                }
            }
            5 -> {
                // The event is tracked even when channel or program is null; the sheet is shown
                // only when both are present.
                fragment.liveEventsSender.trackPlayerEvent(
                    fragment.viewModel.selectedChannel, fragment.viewModel.liveProgram, PlayerEventType.PROGRAM_DETAILS
                )
                val channel = fragment.viewModel.selectedChannel
                val program = fragment.viewModel.liveProgram
                if (channel != null && program != null) {
                    val newInstance = InfoBottomSheetFragment.newInstance(channel, program)
                    newInstance.show(fragment.childFragmentManager, newInstance.tag)
                }
            }
            6 -> {
                fragment.openFullScreenPlayer()
            }
            7 -> {
                // Scroll the table back by 30 minutes
                val requireContext = fragment.requireContext()
                // For a per-minute width of 4.5, 4.5 × 30 = 135, so the table moves by -135;
                // toInt() drops any fraction.
                val mi = -(getMobileProgramMinuteWidth(requireContext) * 30).toInt()
                fragment.setHorizontalScrollValue(mi)
                fragment.scrollTableHorizontally(mi)
            }
            else -> {
                // Scroll the table forward by 30 minutes
                val requireContext = fragment.requireContext()
                // Any mode not matched above lands here, including 8.
                val mi = (getMobileProgramMinuteWidth(requireContext) * 30).toInt()
                fragment.setHorizontalScrollValue(mi)
                fragment.scrollTableHorizontally(mi)
            }
        }
    }
}
