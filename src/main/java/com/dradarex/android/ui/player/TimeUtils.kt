/*
 * Converts between millisecond durations and "hh:mm:ss" text: millisToTime splits a count into
 * hours, minutes and seconds, and timeToMillis adds colon-separated fields back up.
 */
package com.dradarex.android.ui.player

const val MINUTE_MILLIS = (60 * 1000).toInt()
const val SECOND_MILLIS = 1000
const val HOUR_MILLIS = (60 * MINUTE_MILLIS).toInt()
const val TIME_FORMAT = "%02d:%02d:%02d"

/**
 * Hours are not wrapped at 24; for example, 3,725,000 gives 1 hour, 2 minutes and 5 seconds, so
 * "01:02:05".
 */
fun millisToTime(millis: Long): String {
    return String.format(
        TIME_FORMAT,
        millis / HOUR_MILLIS,
        millis % HOUR_MILLIS / MINUTE_MILLIS,
        millis % MINUTE_MILLIS / SECOND_MILLIS
    )
}

/**
 * The last two fields are always minutes and seconds, and hours count only when there are three or
 * more, so "02:05" gives 125,000.
 */
fun timeToMillis(time: String): Long {
    val str = time.split(":")
    val timeInHours = if (str.size > 2) {
        str[0].toLong() * 60 * MINUTE_MILLIS
    } else {
        0L
    }

    val timeInMinutes = str[str.size - 2].toLong() * 60 * SECOND_MILLIS
    val timeInSeconds = str[str.size - 1].toLong() * SECOND_MILLIS

    return timeInHours + timeInMinutes + timeInSeconds
}

/** The same as [millisToTime], called on the millis; "-${remaining.millisToTime()}" in the players. */
@JvmName("millisToTimeExtension")
fun Long.millisToTime(): String = millisToTime(this)
