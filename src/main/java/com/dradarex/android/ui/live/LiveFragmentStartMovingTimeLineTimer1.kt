/*
 * Moves the live screen's time line once a minute from a timer that does not finish in practice,
 * and Android also fires the first tick as soon as it starts. Each tick reads the clock, may
 * refresh the table, repositions the time line at that time and then collapses or shows it.
 */
package com.dradarex.android.ui.live

import android.os.CountDownTimer
import android.view.View
import com.dradarex.android.utils.getTimeMillis

/* Timer that moves the time line every minute */ class LiveFragmentStartMovingTimeLineTimer1(
    private val liveFragment: LiveFragment,
    private val date: String
) :
    CountDownTimer(Long.MAX_VALUE, 60000L) {
    override fun onTick(millisUntilFinished: Long) {
        val timeNow = System.currentTimeMillis()

        // The refresh starts 30 minutes (1,800,000 ms) after the first entry of dates: with a
        // first date of 12:00, any tick from 12:30 on calls updateTable.
        if (timeNow >= getTimeMillis(liveFragment.dates.first) + (30 * 60 * 1000)) {
            // Update table EPG
            liveFragment.updateTable()
        }

        liveFragment.initTimeLineGroup(date, timeNow)

        // While the no-content view is shown, the time line keeps its current state; otherwise the
        // view model's collapsed flag picks the collapsed form.
        if (liveFragment.binding.noContentView.visibility != View.VISIBLE) {
            if (liveFragment.viewModel.isTimeLineCollapsed) {
                liveFragment.collapseTimeLine()
            } else {
                liveFragment.binding.timeLineGroup.visibility = View.VISIBLE
            }
        }

    }

    override fun onFinish() {}

}
