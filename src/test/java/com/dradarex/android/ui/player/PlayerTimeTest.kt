/*
 * Round-trips millisecond values through the time-label helpers millisToTime and timeToMillis.
 */
package com.dradarex.android.ui.player

import org.junit.Assert.assertEquals
import org.junit.Test

/** The time labels of the players: remaining time as HH:MM:SS and back. */
class PlayerTimeTest {
    @Test
    fun remainingTimeShowsAsHoursMinutesSeconds() {
        // 3,723,000 ms is 3,723 s, or 1 h 2 min 3 s; the test prepends the minus sign itself.
        assertEquals("-01:02:03", "-${3_723_000L.millisToTime()}")
    }

    @Test
    fun labelsReadBackWithAndWithoutHours() {
        assertEquals(123_000L, timeToMillis("02:03"))
        assertEquals(3_723_000L, timeToMillis("01:02:03"))
    }
}
