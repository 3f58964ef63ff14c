/*
 * Turns Date values and epoch millisecond timestamps into fixed-pattern strings, and parses two
 * string formats back into dates. Null input gives a placeholder such as "- / - / -" or "--:--".
 * Non-positive timestamps either throw InvalidDateException or give that placeholder, depending on
 * the method. Only the two UTC formatters set a zone, and the rest use the device default.
 */
package it.lanrotor.utility

import android.annotation.SuppressLint
import it.lanrotor.utility.exceptions.Exceptions
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Deprecated("Use core DateMappers instead")
object DateUtility {

    fun convertDateInHafasFormat(travelDate: Date): String {
        return SimpleDateFormat("yyyyMMdd", Locale.ITALY).format(travelDate)
    }

    fun convertHoursInHafasFormat(travelDate: Date): String {
        return SimpleDateFormat("HH:mm", Locale.ITALY).format(travelDate)
    }

    fun Date.dateToString(format: String): String {
        return SimpleDateFormat(format, Locale.ITALIAN).format(this)
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDate(date: Date?): String {
        return if (date == null) {
            "- / - / -"
        } else {
            SimpleDateFormat("dd/MM/yyyy").format(date)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDateForFlowManagerInGTM(date: Date): String {
        // The pattern ends in a literal Z, so the zone must be forced to UTC or the suffix would
        // mislabel local time.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(date)
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDateInISO(time: Long): String {
        // Zero or negative millis throw instead of formatting the epoch; 86400000 gives 1970-01-02
        // when the default zone is UTC.
        if (time <= 0) {
            throw Exceptions.InvalidDateException()
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            return SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDateTime(date: Date?): String {
        return if (date == null) {
            "- / - / -"
        } else {
            SimpleDateFormat("dd/MM/yyyy HH:mm").format(date)
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Deprecated("This function does not contain the time zone")
    @Throws(Exceptions.InvalidDateException::class)
    fun formatDateTimeInISO(time: Long): String {
        if (time <= 0) {
            throw Exceptions.InvalidDateException()
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            // Date and time are formatted separately and joined with a literal T, giving local
            // time with no offset.
            return SimpleDateFormat("yyyy-MM-dd").format(calendar.time) + "T" + SimpleDateFormat("HH:mm:ss").format(calendar.time)
        }
    }

    fun formatDuration(d: Date?): String? {
        if (d == null) return null
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = d.time
        // %1$tk is the unpadded 24-hour hour and %1$tM the padded minute; 5400000 ms prints "1h
        // 30m" only when the local zone is UTC.
        return java.lang.String.format("%1\$tkh %1\$tMm", calendar)
    }

    @SuppressLint("SimpleDateFormat")
    fun formatStibmTapAndGoValidity(date: Date?): String? {
        if (date == null) return null
        return try {
            // Under UTC the date reads as time since the epoch, so 5400000 ms gives "1h 30m" and
            // hours past 23 wrap.
            val format = SimpleDateFormat("H'h' mm'm'")
            format.timeZone = TimeZone.getTimeZone("UTC")
            format.format(date)
        } catch (ex: Exception) {
            null
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatTime(date: Date?): String {
        return if (date == null) {
            "--:--"
        } else SimpleDateFormat("HH:mm").format(date)
    }

    fun getDateFormat(): DateFormat {
        return DateFormat.getDateInstance(DateFormat.SHORT)
    }

    fun getTimeFormat(): DateFormat {
        return DateFormat.getTimeInstance(DateFormat.SHORT, Locale.ITALIAN)
    }

    fun parseBirthDate(stringDate: String): Date {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
        // Lenient parsing rolls an out-of-range day into the next month, and unparsable text
        // throws ParseException.
        return format.parse(stringDate)!!
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDate(time: Long?): String {
        // Null, zero and negative millis all give the placeholder here, unlike formatDateInISO,
        // which throws.
        return if (time == null || time <= 0) {
            "- / - / -"
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            SimpleDateFormat("dd/MM/yyyy").format(calendar.time)
        }
    }

    // Reformats an "HH:mm:ss" string as "HH:mm"; blank or unparsable input gives "--:--"
    @Deprecated("This function is simply horrendous")
    @SuppressLint("SimpleDateFormat")
    fun formatTime(time: String?): String {
        return if (time == null || time.isBlank()) {
            "--:--"
        } else {
            try {
                // Reformatting drops the seconds, so 08:05:30 becomes 08:05.
                val date = SimpleDateFormat("HH:mm:ss").parse(time) ?: return "--:--"
                SimpleDateFormat("HH:mm").format(date)
            } catch (exc: Exception) {
                "--:--"
            }
        }
    }
}
