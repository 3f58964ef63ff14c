package it.dalrodor.app

import it.dalrodor.app.utils.TNUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Formatting and day tables of the train alarms, and the counts of not yet read news.
 */
object AlarmUtils {

    /**
     * The week from Monday to Sunday as Calendar day constants, in the order the alarm screens
     * list the days.
     */
    @JvmField
    val WEEK_DAYS = intArrayOf(
        Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
        Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY
    )

    /**
     * A separate copy, so writing to either array leaves the other unchanged.
     */
    @JvmField
    val DAY_FLAGS = WEEK_DAYS.copyOf()

    /**
     * Short day names ("Mon") from Monday to Sunday.
     */
    @JvmStatic
    fun getDayNames(): Array<String> = TNUtils.get3CharWeekdays()

    /**
     * One-letter day labels from Monday to Sunday.
     */
    @JvmStatic
    fun getDayLabels(): Array<String> = TNUtils.getShortWeekdays()

    /**
     * Hour and minute, e.g. "08:05"; empty without a time.
     */
    @JvmStatic
    fun formatTime(time: Date?): String =
        time?.let { SimpleDateFormat("HH:mm", Locale.ITALY).format(it) } ?: ""

    /**
     * An alarm offset before departure: "15 min", "1 h" or "1 h 15 min".
     */
    @JvmStatic
    fun formatOffset(offsetMillis: Long): String {
        // Truncates: 5_430_000 ms is 90 min (the 30 s are dropped), giving "1 h 30 min".
        val totalMinutes = TimeUnit.MILLISECONDS.toMinutes(offsetMillis)
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        return when {
            // An offset under a minute gives "0 min".
            hours == 0L -> "$minutes min"
            minutes == 0L -> "$hours h"
            else -> "$hours h $minutes min"
        }
    }

    /**
     * Joins a solution date ("yyyyMMdd") and a time of day into "yyyy-MM-dd HH:mm:ss"; null when
     * either is missing or the date cannot be read.
     */
    @JvmStatic
    fun formatDateTime(date: String?, time: Date?): String? {
        if (date == null || time == null) return null
        val day = try {
            // The parser is lenient by default, so an out-of-range month or day rolls over instead
            // of failing.
            SimpleDateFormat("yyyyMMdd", Locale.ITALY).parse(date)
        } catch (e: Exception) {
            null
        } ?: return null
        // Both calendars use the device time zone; only the hour, minute and second of the time
        // are taken.
        val timeOfDay = Calendar.getInstance().apply { this.time = time }
        val dateTime = Calendar.getInstance().apply {
            this.time = day
            set(Calendar.HOUR_OF_DAY, timeOfDay.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, timeOfDay.get(Calendar.MINUTE))
            set(Calendar.SECOND, timeOfDay.get(Calendar.SECOND))
        }
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ITALY).format(dateTime.time)
    }

    /**
     * Whole minutes from the first time to the second (negative when the second is earlier).
     */
    @JvmStatic
    fun differenceBetween(first: Calendar, second: Calendar): Long =
        TimeUnit.MILLISECONDS.toMinutes(second.timeInMillis - first.timeInMillis)

    /**
     * How many of the given news ids of one type ("vantaggi", "discovery") are not read yet.
     */
    @JvmStatic
    fun count(ids: List<String>, newsType: String): Int = TNUtils.getUnreadCount(ids, newsType)

    /**
     * Same result as count().
     */
    @JvmStatic
    fun countNewItems(ids: List<String>, newsType: String): Int = count(ids, newsType)
}
