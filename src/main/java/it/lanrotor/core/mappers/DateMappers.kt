/*
 * Converts between `Date` and text in fixed patterns. `parseDate` tries full ISO timestamps, dates
 * and hour-minute-second durations in GMT, then compact forms in the device time zone. It returns
 * the first pattern that parses and throws if none does. The formatters write ISO UTC timestamps,
 * Italian-style day-first dates and 24-hour times; most of them use the default time zone.
 */
package it.lanrotor.core.mappers

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateMappers {

    /**
     * Ordered longest first because `parse` accepts a pattern that matches only the start of the
     * text. A duration such as "PT1H30M" becomes 01:30 on 1 January 1970 GMT, so its `time` is
     * 5,400,000 ms.
     */
    val isoDateFormats: List<String> = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd",
        "'PT'HH'H'mm'M'ss'S'",
        "'PT'H'H'mm'M'ss'S'",
        "'PT'HH'H'mm'M's'S'",
        "'PT'H'H'mm'M's'S'",
        "'PT'HH'H'mm'M'",
        "'PT'H'H'mm'M'",
        "'PT'H'H'",
        "'PT'mm'M'",
        "'PT's'S'",
    )

    /**
     * These are read in the device's default time zone, unlike the ISO patterns.
     */
    val compactDateFormats: List<String> = listOf(
        "yyyyMMddHH:mm:ss",
        "yyyyMMdd",
        "HH:mm:ss"
    )

    fun dateToString(
        date: Date, format:String
    ): String{
        // The Italian locale affects only text fields such as month or weekday names.
        val simpleDateFormat = SimpleDateFormat(format, Locale.ITALIAN)
        return simpleDateFormat.format(date)
    }

    fun String.parseDate(): Date {

        // A new formatter is built on each attempt, so no formatter state is shared between calls.
        for (dateFormat in isoDateFormats) {
            try {
                val format = SimpleDateFormat(dateFormat, Locale.ITALY).apply { timeZone = TimeZone.getTimeZone("GMT") }
                return format.parse(this)
            } catch (exception: ParseException) {
                // try the next format
            }
        }

        for (dateFormat in compactDateFormats) {
            try {
                val format = SimpleDateFormat(dateFormat, Locale.ITALY)
                return format.parse(this)
            } catch (exception: ParseException) {
                // try the next format
            }
        }

        // The plain exception carries no message or input text.
        throw  Exception()
    }

    @SuppressLint("SimpleDateFormat")
    fun Date.toGTMDate(): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // The trailing 'Z' is a literal, so output is correct only because the zone is forced to
        // UTC.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(this)
    }

    fun Date.toItalianFormatDateString(): String {
        // Day-first output in the default time zone, for example 05-01-2024.
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return simpleDateFormat.format(this)
    }

    fun Date.toItalianFormatDateStringSlash(): String {
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return simpleDateFormat.format(this)
    }

    fun Date.toItalianFormatHourString(): String {
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.ITALIAN)
        return simpleDateFormat.format(this)
    }

    fun Date.toLacalDateString(): String{
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return simpleDateFormat.format(this)
    }

}
