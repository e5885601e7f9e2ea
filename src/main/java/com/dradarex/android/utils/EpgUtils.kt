/*
 * Parses UTC timestamps in the "yyyy-MM-dd'T'HH:mm:ss'Z'" pattern from EPG event JSON and turns
 * them into time labels, day tabs, board rows and per-minute pixel widths. Every function builds
 * its own SimpleDateFormat, so no formatter is shared between calls. The only shared state is the
 * event JSON itself: groupEventsByDay and getEventsFromProgram write a time-left string into each
 * object they keep. getLiveProgramInfo chains groupEventsByDay, getDateTitles and getDayFromTitle
 * to find the event airing now. getEventsFromProgram classifies events through getProgramByObj and
 * fills gaps with NoEpgData rows.
 */
package com.dradarex.android.utils

import android.content.Context
import com.tordanor.fastadd.utils.dpToPx
import com.tordanor.fastadd.utils.getScreenWidth
import com.tordanor.fastadd.utils.isTablet
import com.tordanor.fastadd.utils.isVerticalOrientation
import com.dradarex.android.R
import com.dradarex.android.ui.models.Program
import org.json.JSONArray
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ceil

/**
 * Key under which getTimeLeft's text is stored in event objects by groupEventsByDay and
 * getEventsFromProgram.
 */
const val TIME_LEFT_KEY = "time_left"
/**
 * getLiveDescription maps a description equal to this marker to an empty string.
 */
const val UNDEFINED_VALUE = "N/A"

/**
 * Converts a UTC instant to a 12-hour device-zone time with marker. For example, 13:05Z with the
 * device zone set to UTC gives "01:05 PM".
 */
fun formatDate(input: String): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val outputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault() // Set to local device time zone
    }

    return inputFormat.parse(input)?.let {
        val formattedTime = outputFormat.format(it)
        formattedTime.formatPmAm()
    } ?: ""
}

/**
 * Builds "start-end" in device-zone 12-hour time, and drops the marker from the start when both
 * times share it. With the device in UTC, 09:00Z to 10:30Z gives "09:00-10:30 AM", and 11:00Z to
 * 13:00Z gives "11:00 AM-01:00 PM".
 */
fun formatTimeRange(start: String, stop: String): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val outputFormatHour = SimpleDateFormat("hh:mm", Locale.getDefault())
    val outputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
    outputFormatHour.timeZone = TimeZone.getDefault()
    outputFormat.timeZone = TimeZone.getDefault()

    val startTime = inputFormat.parse(start)
    val endTime = inputFormat.parse(stop)

    return if (startTime != null && endTime != null) {
        val startCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            time = startTime
        }
        val endCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            time = endTime
        }

        // The half-day comparison reads the AM_PM fields from UTC calendars, while the output is
        // formatted in the device zone.
        val startFormatted = if (startCalendar.get(Calendar.AM_PM) == endCalendar.get(Calendar.AM_PM)) {
            outputFormatHour.format(startTime)
        } else {
            outputFormat.format(startTime).formatPmAm()
        }
        val endFormatted = outputFormat.format(endTime).formatPmAm()

        "$startFormatted-$endFormatted"
    } else {
        ""
    }
}

/**
 * Maps the dotted markers some locales produce to AM/PM, then upper-cases the whole string, so
 * "9:05am" becomes "9:05AM".
 */
fun String.formatPmAm(): String {
    return replace("a.m.", "AM").replace("p.m.", "PM").uppercase()
}

/**
 * Writes in the same UTC pattern the parsers here read, so its output can be passed back into any
 * of them. Milliseconds are dropped.
 */
fun formatUtc(calendar: Calendar): String {
    val date = calendar.time
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return dateFormat.format(date)
}

/**
 * Compares year and day-of-year, each read in its own calendar's time zone.
 */
fun isSameDay(calendar: Calendar, other: Calendar): Boolean {
    return calendar.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
            calendar.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
}

/**
 * Returns the start's day and English short month, with any periods removed, for example "5 Mar".
 */
fun getDateByStartTime(start: String): String {
    val localCalendar = Calendar.getInstance()
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val date = inputFormat.parse(start) ?: return ""
    val todayLocalCalendar = localCalendar.clone() as Calendar
    localCalendar.add(Calendar.DATE, -1)
    localCalendar.time = todayLocalCalendar.time
    localCalendar.add(Calendar.DATE, 1)
    val itemLocalCalendar = Calendar.getInstance().apply { time = date }
    // No zone is set here, so the label uses the device default zone.
    val outputFormat = SimpleDateFormat("d MMM", Locale.ENGLISH)
    val label = outputFormat.format(date)
    val dates = StringBuilder()
    for (char in label) {
        if (char != '.') {
            dates.append(char)
        }
    }
    return dates.toString()
}

/**
 * Labels a start as Yesterday, Today or Tomorrow relative to the device's current date, and
 * otherwise as "MMM d". withoutDate only trims the Today and Tomorrow labels: "Today" instead of
 * "Today, Mar 5". Yesterday always keeps its date.
 */
fun getFormattedDate(start: String, withoutDate: Boolean = false): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val date = inputFormat.parse(start) ?: return ""
    var dateSuffix = ""
    val localCalendar = Calendar.getInstance()
    val todayLocalCalendar = localCalendar.clone() as Calendar
    localCalendar.add(Calendar.DATE, -1)
    val yesterdayLocalCalendar = localCalendar.clone() as Calendar
    // Resets to today before adding a day, so tomorrow is today plus one rather than yesterday
    // plus one.
    localCalendar.time = todayLocalCalendar.time
    localCalendar.add(Calendar.DATE, 1)
    val tomorrowLocalCalendar = localCalendar.clone() as Calendar
    val itemLocalCalendar = Calendar.getInstance().apply { time = date }
    val outputFormat = SimpleDateFormat("MMM d", Locale.ENGLISH)
    if (!withoutDate) {
        dateSuffix = ", " + outputFormat.format(date)
    }
    return when {
        isSameDay(itemLocalCalendar, yesterdayLocalCalendar) -> "Yesterday, " + outputFormat.format(date)
        isSameDay(itemLocalCalendar, todayLocalCalendar) -> "Today$dateSuffix"
        isSameDay(itemLocalCalendar, tomorrowLocalCalendar) -> "Tomorrow$dateSuffix"
        else -> outputFormat.format(date)
    }
}

/**
 * Returns null for unparseable text. The other functions call parse directly, and there such text
 * throws ParseException instead.
 */
private fun parseOrNull(format: SimpleDateFormat, text: String): Date? =
    try {
        format.parse(text)
    } catch (e: ParseException) {
        null
    }

/**
 * Groups events by day-of-month in the device zone, keeping input order within each day. Entries
 * that are not objects, or whose start or stop cannot be parsed, are skipped. Because the key is
 * only the day number, the 5th of two different months lands in the same bucket.
 */
fun groupEventsByDay(events: JSONArray): MutableMap<Int, MutableList<JSONObject>> {
    val groupedEvents = mutableMapOf<Int, MutableList<JSONObject>>()
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    for (i in 0 until events.length()) {
        val event = events.optJSONObject(i) ?: continue
        val startTime = event.optString("start")
        val date = parseOrNull(inputFormat, startTime) ?: continue
        // The stop value is only validated here; its parsed date is not used.
        parseOrNull(inputFormat, event.optString("stop")) ?: continue

        val calendar = Calendar.getInstance().apply {
            time = date
            timeZone = TimeZone.getDefault()
        }
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        groupedEvents.putIfAbsent(day, mutableListOf())
        val start = event.optString("start")
        val stop = event.optString("stop")
        val timeLeft = getTimeLeft(start, stop)
        // Mutates the caller's JSON object, so the time-left value is frozen at grouping time.
        event.put(TIME_LEFT_KEY, timeLeft)
        groupedEvents[day]?.add(event)
    }

    return groupedEvents
}

/**
 * Walks offsets from yesterday (-1) to seven days ahead (+7) and keeps a title for each day whose
 * day number is a key of program. The returned index is the first kept title at offset 0 or later.
 * Example: keys {4,5,6} on the 5th give Yesterday, Today and Tomorrow titles with index 1. If only
 * yesterday exists, the index falls back to 0.
 */
fun getDateTitles(program: Map<Int, List<JSONObject>>): Pair<MutableList<String>, Int> {
    val dataList = mutableListOf<String>()

    val calendar = Calendar.getInstance()
    val options = SimpleDateFormat("MMM d", Locale.ENGLISH)
    val currentDate = calendar.time
    var todayPosition: Int? = null

    for (i in -1..7) {
        // Resets to now on each pass so the offset is absolute, not cumulative.
        calendar.time = currentDate
        calendar.add(Calendar.DAY_OF_YEAR, i)
        if (!program.containsKey(calendar.get(Calendar.DAY_OF_MONTH))) {
            continue
        }
        var date = options.format(calendar.time)
        when (i) {
            -1 -> date = "Yesterday, $date"
            0 -> date = "Today, $date"
            1 -> date = "Tomorrow, $date"
        }
        dataList.add(date)
        if (todayPosition == null && i >= 0) {
            todayPosition = dataList.size - 1
        }
    }
    return Pair(dataList, todayPosition ?: 0)
}

/**
 * Returns the first run of digits in the title, so "Today, Mar 5" gives 5. A title with no digits
 * gives 0.
 */
fun getDayFromTitle(title: String): Int {
    val regex = Regex("\\d+")
    return regex.find(title)?.value?.toInt() ?: 0
}

/**
 * Scale is 2.96 for a tablet in portrait, 2.52 for a tablet in landscape and 1.36 otherwise.
 * getTabletProgramMinuteWidth uses the same tablet constants.
 */
fun Context.getDeviceScale() = when {
    isTablet() && isVerticalOrientation() -> 2.96
    isTablet() && !isVerticalOrientation() -> 2.52
    else -> 1.36
}

/**
 * The board start is now floored to the half hour. The end is two days ahead rounded up to the
 * half hour. Example: 10:47:12Z gives a start of 10:30:00Z and an end two days later at 11:00:00Z.
 * Milliseconds are left in place, but formatUtc drops them.
 */
fun getEpgBoardDateAndTime(): Pair<String, String> {
    val nowCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    if (nowCalendar.get(Calendar.MINUTE) >= 30) {
        nowCalendar.set(Calendar.MINUTE, 30)
    } else {
        nowCalendar.set(Calendar.MINUTE, 0)
    }
    nowCalendar.set(Calendar.SECOND, 0)
    val start = formatUtc(nowCalendar)

    val endCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    endCalendar.add(Calendar.DAY_OF_YEAR, 2)
    // A minute of exactly 0 or 30 stays as it is. Minutes 1 to 30 round to :30, and 31 to 59 round
    // to the next hour.
    val minutes = endCalendar.get(Calendar.MINUTE)
    if (minutes > 30) {
        endCalendar.set(Calendar.MINUTE, 0)
        endCalendar.add(Calendar.HOUR_OF_DAY, 1)
    } else if (minutes > 0) {
        endCalendar.set(Calendar.MINUTE, 30)
    } else {
        endCalendar.set(Calendar.MINUTE, 0)
    }
    endCalendar.set(Calendar.SECOND, 0)
    val end = formatUtc(endCalendar)
    return Pair(start, end)
}

/**
 * The window runs from 24 hours ago to seven days ahead (-1 then +8), unrounded, in UTC.
 */
fun getEpgDateAndTime(): Pair<String, String> {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    calendar.add(Calendar.DAY_OF_YEAR, -1)
    val startDate = formatUtc(calendar)
    calendar.add(Calendar.DAY_OF_YEAR, 8)
    val endDate = formatUtc(calendar)
    return Pair(startDate, endDate)
}


/**
 * Returns (full duration in seconds, time-left text, title) for the event airing now. A null array
 * gives (0, "", the no_epg_data string). When events exist but none covers now, the title is "".
 */
fun getLiveProgramInfo(context: Context, channelProgram: JSONArray?): Triple<Int, String, String> {
    var liveProgramDuration = 0
    var liveProgramTimeLeft = ""
    var liveProgramTitle = context.getString(R.string.no_epg_data)
    if (channelProgram == null) return Triple(liveProgramDuration, liveProgramTimeLeft, liveProgramTitle)
    val group = groupEventsByDay(channelProgram)
    val dateTitles = getDateTitles(group)
    val titles = dateTitles.first
    // Titles are empty when no grouped day falls between yesterday and seven days ahead.
    if (titles.isEmpty()) return Triple(liveProgramDuration, liveProgramTimeLeft, liveProgramTitle)
    // The title at getDateTitles' index picks the day searched first.
    val title = titles[dateTitles.second]
    // The selected day is searched first, then every day; the first event covering the current time wins.
    (group[getDayFromTitle(title)].orEmpty() + group.values.flatten()).forEach { program ->
        val start = program.optString("start")
        val stop = program.optString("stop")
        val timeLeft = getTimeLeft(start, stop)
        // Non-null only when now lies within the event's inclusive bounds.
        val duration = getLiveProgramDuration(start, stop)
        if (duration != null) {
            liveProgramTitle = program.optString("title")
            liveProgramDuration = duration
            liveProgramTimeLeft = timeLeft
            return Triple(liveProgramDuration, liveProgramTimeLeft, liveProgramTitle)
        }
    }
    return Triple(liveProgramDuration, liveProgramTimeLeft, "")
}

/**
 * Duration is 0 when the event is not airing now. NoEpgData rows get a fixed title in place of the
 * event's own.
 */
fun getLiveProgramAnalyticsData(program: Program): Pair<Int, String> {
    val event = program.event
    val title = if (program is Program.NoEpgData) {
        "No EPG data"
    } else {
        event.optString("title")
    }
    val start = event.optString("start")
    val stop = event.optString("stop")
    val duration = getLiveProgramDuration(start, stop)
    return Pair(duration ?: 0, title)
}

/**
 * A missing description already yields "" from optString. Only the explicit marker needs mapping.
 */
fun getLiveDescription(event: JSONObject): String {
    return with(event.optString("description")) {
        if (this == UNDEFINED_VALUE) {
            ""
        } else {
            this
        }
    }
}

/**
 * Returns the event's whole length in seconds, not the time remaining, and only while now is
 * within [start, stop]. Example: 10:00Z to 11:30Z gives 5400.
 */
fun getLiveProgramDuration(start: String, stop: String): Int? {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    val currentTime = Date()
    val startTime = inputFormat.parse(start)
    val endTime = inputFormat.parse(stop)

    return if (startTime != null && endTime != null)
        if (currentTime.before(startTime) || currentTime.after(endTime)) {
            null
        } else {
            val durationInMillis = endTime.time - startTime.time
            (durationInMillis / 1000).toInt() // Convert milliseconds to seconds
        }
    else null
}

// Builds the board list, filling gaps longer than a minute with NoEpgData entries
fun getEventsFromProgram(
    events: JSONArray,
    dates: Pair<String, String>
): MutableList<Program> {
    val epgBoardEvents = mutableListOf<Program>()
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    val startTime = dates.first
    val stopTime = dates.second
    // A parse that returns null falls back to epoch 0; unparseable text throws here.
    val startTimeMillis = inputFormat.parse(startTime)?.time?:0
    val stopTimeMillis = inputFormat.parse(stopTime)?.time?:0

    var lastItemTime: Date? = null
    // An empty array yields a single NoEpgData row spanning the whole board window.
    if (events.length()==0){
        epgBoardEvents.add(
            (Program.NoEpgData(
                JSONObject().apply {
                    put("start", startTime)
                    put("stop", stopTime)
                    put(TIME_LEFT_KEY, getTimeLeft(startTime, stopTime))
                }
            ))
        )
    }
    for (i in 0 until events.length()) {
        val event = events.optJSONObject(i) ?: continue
        val start = event.optString("start")
        val stop = event.optString("stop")
        val startDate = parseOrNull(inputFormat, start)
        val stopDate = parseOrNull(inputFormat, stop)
        if (startDate == null||stopDate==null) continue
            // Gaps are measured in whole minutes and must exceed 1, so two minutes or more. The
            // leading filler is checked only when index 0 parses. Example: a board start of 10:30
            // and a first event at 10:45 add a 10:30 to 10:45 filler.
            if(i==0&&(startDate.time/1000)/60 - startTimeMillis/1000/60>1) {
                val start1 = startTime
                val stop1 =  inputFormat.format(startDate.time)
                val timeLeft = getTimeLeft(start1, stop1)
                val obj = JSONObject()
                obj.put("start", start1)
                obj.put("stop", stop1)
                obj.put(TIME_LEFT_KEY, timeLeft)
                epgBoardEvents.add(Program.NoEpgData(obj))
            }
        // lastItemTime is the stop of the previous parsed event. An overlap gives a negative
        // difference and adds no filler.
        if (lastItemTime != null && (startDate.time/1000)/60 - (lastItemTime.time/1000)/60 >1) {
            val start1 = inputFormat.format(lastItemTime.time)
            val stop1 = inputFormat.format(startDate.time)
            val timeLeft = getTimeLeft(start1, stop1)
            val obj = JSONObject()
            obj.put("start", start1)
            obj.put("stop", stop1)
            obj.put(TIME_LEFT_KEY, timeLeft)
            epgBoardEvents.add(Program.NoEpgData(obj))
        }
        var timeLeftMin = ""
        timeLeftMin = getTimeLeft(start, stop)
        // Events ending at or before the board start minute are left out, but their stop still
        // updates lastItemTime.
        if (stopDate.time / 1000 / 60 > startTimeMillis/1000/60) {
            event.put(TIME_LEFT_KEY, timeLeftMin)
            epgBoardEvents.add(getProgramByObj(event))
        }
        // The trailing filler is checked only on the array's last index, running from that event's
        // stop to the board end.
        if (i ==events.length()-1&&(stopTimeMillis/1000)/60 - (stopDate.time/1000)/60 >1){
            val start1 = inputFormat.format(stopDate.time)
            val stop1 = stopTime
            val timeLeft = getTimeLeft(start1, stop1)
            val obj = JSONObject()
            obj.put("start", start1)
            obj.put("stop", stop1)
            obj.put(TIME_LEFT_KEY, timeLeft)
            epgBoardEvents.add(Program.NoEpgData(obj))
        }
        lastItemTime = stopDate
    }
    return epgBoardEvents
}

/**
 * Rounds time up to a half-hour boundary: minute 0 stays, 1 to 30 go to :30, and 31 to 59 go to
 * the next hour. It returns three "h:mma" labels 30 minutes apart plus the whole minutes until
 * that boundary. Example: 10:12:40Z, index 1, device in UTC gives 10:30AM, 11:00AM, 11:30AM and
 * 17, since seconds are not cleared.
 */
fun getMinutesToNearestPastHalfHour(
    time: String,
    startTime: String,
    index: Int
): Pair<MutableList<String>, Long> {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val outputFormat = SimpleDateFormat("h:mma", Locale.getDefault())
    outputFormat.timeZone = TimeZone.getDefault()
    val current = inputFormat.parse(time) ?: return Pair(mutableListOf(), 0)
    val massTimeLine = mutableListOf<String>()
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        this.time = current
    }

    val minutes = calendar.get(Calendar.MINUTE)
    when {
        minutes == 0 -> {
            calendar.set(Calendar.MINUTE, 0)
        }
        minutes == 30 || minutes < 30 -> {
            calendar.set(Calendar.MINUTE, 30)
        }
        else -> {
            calendar.set(Calendar.MINUTE, 0)
            calendar.add(Calendar.HOUR_OF_DAY, 1)
        }
    }

    // Measured before index 0 replaces the calendar time, but discarded for index 0, which returns
    // 0.
    val minutesToNext = (calendar.timeInMillis - current.time)
    if (index == 0) {
        val epgStartTime = inputFormat.parse(startTime)
        // For the first column, the labels start at startTime instead of the rounded boundary.
        epgStartTime?.let { calendar.time = it }
    }

    val epgCurrentTime = (outputFormat.format(calendar.timeInMillis))
    massTimeLine.add(epgCurrentTime.formatPmAm())

    epgCurrentTime.let {
        for (i in 1..2) {
            massTimeLine.add(outputFormat.format(calendar.timeInMillis + i * 30 * 60 * 1000).formatPmAm())
        }
    }

    return Pair(massTimeLine, if (index == 0) 0 else minutesToNext / 1000 / 60)
}

/**
 * Screen width divided by the device scale, then by 30.
 */
fun getMobileProgramMinuteWidth(context: Context) = getScreenWidth() / context.getDeviceScale() / 30

/**
 * The bounds are inclusive: start ≤ now ≤ stop is Live, which matches getLiveProgramDuration and
 * isProgramPast. NoEpgData is returned only when parse gives null; unparseable text throws
 * ParseException.
 */
@Throws(ParseException::class)
fun getProgramByObj(program: JSONObject): Program {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val currentTimeMillis = System.currentTimeMillis()
    val startTime = program.optString("start")
    val endTime = program.optString("stop")

    val startTimeMillis = inputFormat.parse(startTime)?.time
    val endTimeMillis = inputFormat.parse(endTime)?.time

    return when {
        startTimeMillis != null && endTimeMillis != null -> {
            when {
                startTimeMillis <= currentTimeMillis && currentTimeMillis <= endTimeMillis -> {
                    Program.Live(program)
                }

                currentTimeMillis < startTimeMillis -> {
                    Program.Future(program)
                }

                else -> {
                    Program.Past(program)
                }
            }
        }

        else -> {
            Program.NoEpgData(program)
        }
    }
}

/**
 * Formats "h:mm a" times and drops the start's marker when both match. For example, "9:00 -
 * 10:30AM", or "11:30PM - 12:30AM" when they differ. Precondition: the locale's output must
 * contain a space before the marker, because split(" ")[1] is indexed.
 */
fun getStartEndTime(start: String, stop: String): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val outputFormatHour = SimpleDateFormat("h:mm a", Locale.getDefault())
    outputFormatHour.timeZone = TimeZone.getDefault()

    val startTime = inputFormat.parse(start)
    val endTime = inputFormat.parse(stop)

    return if (startTime != null && endTime != null) {
        val startEpgTime = outputFormatHour.format(startTime).formatPmAm()
        val endEpgTime = outputFormatHour.format(endTime).formatPmAm()

        val startParts = startEpgTime.split(" ")
        val endParts = endEpgTime.split(" ")

        val startTimeFormatted = if (startParts[1] == endParts[1]) {
            startParts[0]
        } else {
            startParts[0] + startParts[1]
        }
        val endTimeFormatted = endParts[0] + endParts[1]
        "$startTimeFormatted - $endTimeFormatted"
    } else {
        ""
    }
}

/**
 * Returns the title's day number minus today's day-of-month. "Tomorrow, Mar 6" on the 5th gives
 * "1", but "Apr 1" on Mar 31 gives "-30".
 */
fun getTabIdByTitle(title: String): String {
    val calendar = Calendar.getInstance()
    val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
    return (getDayFromTitle(title) - currentDay).toString()
}

fun getTabletProgramMinuteWidth(isVerticalOrientation: Boolean, width: Int) =
    width / (if (isVerticalOrientation) 2.96 else 2.52) / 30

/**
 * Produces compact device-zone time such as "9:05AM". The return inside let exits the function
 * directly.
 */
fun getTime(time: String): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val outputFormat = SimpleDateFormat("h:mma", Locale.getDefault())
    outputFormat.timeZone = TimeZone.getDefault()
    return inputFormat.parse(time)?.let { date ->
        val formatted = outputFormat.format(date)
        return formatted.formatPmAm()
    } ?: ""
}

/**
 * Non-positive millis give "" instead of a 1970 timestamp.
 */
fun getTimeFromMillis(millis: Long): String {
    if (millis <= 0L) return ""
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val date = Date(millis)
    return dateFormat.format(date)
}

/**
 * Returns the remaining time, rounded up to whole minutes, while now is within [start, stop].
 * Example: 90.5 minutes left becomes 91, giving "1h 31m left". Once a day or more remains, only
 * days are shown, so 25h10m gives "1d left".
 */
fun getTimeLeft(start: String, stop: String): String {
    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    val currentTime = Date()
    val startTime = inputFormat.parse(start)
    val endTime = inputFormat.parse(stop)

    return if (!currentTime.before(startTime) && !currentTime.after(endTime) && endTime != null) {
        val timeLeftMs = endTime.time - currentTime.time
        var timeLeftM = ceil(timeLeftMs / 60000.0).toLong()
        val timeLeftHRaw = timeLeftM.div(60)
        val timeLeftD = timeLeftHRaw.div(24)
        timeLeftM = timeLeftM % 60
        val timeLeftH = timeLeftHRaw % 24
        when {
            // Reached only when now equals the stop exactly.
            timeLeftMs <= 0 -> ""
            timeLeftD > 0 -> "${timeLeftD}d left"
            timeLeftH > 0 -> "${timeLeftH}h $timeLeftM" + "m left"
            else -> "$timeLeftM" + "m left"
        }
    } else {
        ""
    }
}

/**
 * Phones subtract 124dp from the scaled width before dividing by 30; tablets subtract nothing.
 */
fun getTimeLineMinuteWidth(context: Context) = context.run {
    val extra = if (isTablet()) 0 else 124
    (getScreenWidth() / getDeviceScale() - extra.dpToPx(context)) / 30
}

/**
 * Returns whole minutes from start to current, truncated toward zero, so -90 seconds gives -1. A
 * null parse gives 0.
 */
fun getTimeLineMinutesMargin(start: String, current: Long): Long {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    val startDate = dateFormat.parse(start)
    return startDate?.let {
        val diffMilliseconds = current - it.time
        val diffMinutes = diffMilliseconds / (1000 * 60)
        diffMinutes
    } ?: 0
}

fun getTimeMillis(time: String): Long {
    // Empty input returns 0 without attempting a parse.
    if (time.isEmpty()) return 0
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    return dateFormat.parse(time)?.time ?: 0
}

/**
 * Returns the start plus offsetMinutes as device-zone "h:mma". For example, 10:00Z plus 45 gives
 * "10:45AM" with the device in UTC.
 */
fun getTimeWithOffset(time: String, offsetMinutes: Int): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val outputFormat = SimpleDateFormat("h:mma", Locale.getDefault())
    outputFormat.timeZone = TimeZone.getDefault()
    val startDate = dateFormat.parse(time)
    return startDate?.let {
        val endDateCalendar = Calendar.getInstance().apply {
            setTime(startDate)
            add(Calendar.MINUTE, offsetMinutes)
        }
        outputFormat.format(endDateCalendar.time).formatPmAm()
    } ?: ""
}

/**
 * TV program width divides screen width by 4.0, then by 30.
 */
fun getTvProgramMinuteWidth() = getScreenWidth() / 4.0 / 30

/**
 * The TV timeline divides by 4.5 instead of 4.0.
 */
fun getTvTimeLineMinuteWidth() = getScreenWidth() / 4.5 / 30

/**
 * True only when now is strictly after stop. A stop equal to now still counts as Live in
 * getProgramByObj.
 */
fun isProgramPast(stop: String) = Date().run {
    val inputFormat =
        SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            Locale.getDefault()
        ).apply {
            timeZone =
                TimeZone.getTimeZone("UTC")
        }
    val timeEnd = inputFormat.parse(stop)
    after(timeEnd)
}
