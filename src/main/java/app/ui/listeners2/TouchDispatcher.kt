/*
 * Routes touch events by an action code to one of several targets held as Any: a DragStartHelper,
 * a SearchView, a dropdown end-icon delegate, a player fragment's seek bar, or a popup window. The
 * target is cast on every event, so an action that does not match its target throws
 * ClassCastException. A true result consumes the event. The search view and dropdown branches
 * always return false, so the view still handles the touch itself.
 */
package app.ui.listeners2

import android.view.MotionEvent
import android.view.View

import androidx.core.view.DragStartHelper

import com.google.android.material.search.SearchView
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.dradarex.android.ui.player.PlayerFragment
import com.dradarex.android.ui.player.millisToTime
import com.dradarex.android.ui.player.models.PlayerEventType
import com.yandex.div.core.util.SafePopupWindow

class TouchDispatcher(
    private val callback: Any,
    private val action: Int
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (action) {
            0 -> (callback as DragStartHelper).onTouch(v, event)
            1 -> {
                val callback = callback as SearchView
                // Focus is cleared and the keyboard hidden only in adjust-nothing soft input mode.
                if (callback.isAdjustNothingSoftInputMode()) {
                    callback.clearFocusAndHideKeyboard()
                }
                false
            }

            2 -> {
                val callback = callback as DropdownMenuEndIconDelegate
                if (event.action == MotionEvent.ACTION_UP) {
                    // The popup counts as no longer dirty once it was activated more than 300 ms ago
                    if ((System.currentTimeMillis() - callback.dropdownPopupActivatedAt) !in 0L..300L) {
                        callback.dropdownPopupDirty = false
                    }

                    // A release 200 ms after the last activation leaves dirty unchanged before the
                    // toggle, while one 500 ms after resets it to false. Each toggle then marks
                    // the popup dirty and stamps the time for the next release.
                    callback.showHideDropdown()
                    callback.dropdownPopupDirty = true
                    callback.dropdownPopupActivatedAt = System.currentTimeMillis()
                }

                false
            }

            3 -> {
                val callback = callback as PlayerFragment
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        callback.isPausedByUser = true
                        val eventX = event.x
                        val timelineWidth = callback.binding20.timeBar.width

                        // Touches up to 5 px past either end of the bar still seek.
                        if (eventX >= -5 && eventX <= (timelineWidth + 5)) {
                            callback.setViewHeight(callback.binding20.timeBar, true)
                            callback.setViewHeight(callback.binding20.timeLine, true)

                            val widthPosition = eventX.toInt()
                            callback.setTimeLineWidth(widthPosition)

                            val duration = callback.viewModel.videoDuration

                            // Remaining time under the touch position, clamped to [0, duration]
                            var preLastedTime =
                                (((timelineWidth - widthPosition) * duration) / timelineWidth)

                            // The 5 px margins can put the position outside the bar, so the result
                            // is clamped. With width 1000 and duration 60000, x 250 leaves 45000
                            // ms and seeks to 15000. An x of -4 gives 60240, which is clamped to
                            // 60000 and seeks to 0.
                            if (preLastedTime > duration) preLastedTime = duration
                            else if (preLastedTime < 0) preLastedTime = 0

                            val lastedTime = millisToTime(preLastedTime)
                            callback.binding20.lastedTime.text = "-$lastedTime"

                            val videoProgress = duration - preLastedTime
                            callback.viewModel.exoPlayer?.seekTo(videoProgress)
                            callback.isSeeking = true
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        // Release restores the bar heights, clears isPausedByUser, records a
                        // REWIND event and restarts the controls hide timer. performClick keeps
                        // click handling and accessibility in step with the touch.
                        callback.setViewHeight(callback.binding20.timeBar, false)
                        callback.setViewHeight(callback.binding20.timeLine, false)

                        callback.isPausedByUser = false
                        callback.trackPlayerEvent(PlayerEventType.REWIND)
                        callback.restartHideControllersTimer()
                        v.performClick()
                    }
                    else -> return false
                }
                // Reached only for down, move and up, and each of these is consumed.
                true
            }

            else -> {

                val callback = callback as SafePopupWindow
                // Only a touch outside the popup dismisses it, and that touch is consumed.
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    callback.dismiss()
                    return true
                }
                false
            }
        }
    }
}
