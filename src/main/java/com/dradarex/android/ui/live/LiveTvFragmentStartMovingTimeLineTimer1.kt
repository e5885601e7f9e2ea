/*
 * Minute timer for the TV live screen's time line. Each tick refreshes the table once the clock is
 * 30 minutes past the first date. While the collapsed time line is hidden, it also repositions the
 * line group and shows it.
 */
package com.dradarex.android.ui.live

import android.os.CountDownTimer
import android.view.View
import com.dradarex.android.utils.getTimeMillis

/* Timer that moves the time line every minute */ class LiveTvFragmentStartMovingTimeLineTimer1(
    private val liveTvFragment: LiveTvFragment,
    private val date: String
) :
    CountDownTimer(Long.MAX_VALUE, 60000L) {
    override fun onTick(millisUntilFinished: Long) {
        val timeNow = System.currentTimeMillis()

        if (timeNow >= getTimeMillis(liveTvFragment.dates.first) + (30 * 60 * 1000)) {
            liveTvFragment.updateTable()
        }
        // When the collapsed line is visible, the group is neither moved nor shown.
        if (liveTvFragment.binding.timeLineCollapsed.visibility != View.VISIBLE) {
            liveTvFragment.initTimeLineGroup(date, timeNow)

            // The group stays as it is while the no-content view is shown.
            if (liveTvFragment.binding.noContentView.visibility != View.VISIBLE) {
                liveTvFragment.binding.timeLineGroup.visibility = View.VISIBLE
            }
        }
    }

    override fun onFinish() {}

}
