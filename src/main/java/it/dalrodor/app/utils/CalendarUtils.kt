/*
 * Formats a nullable date as short weekday, day number and full month name, capitalized, or
 * returns null for a null date.
 */
package it.dalrodor.app.utils

import android.annotation.SuppressLint

import java.text.SimpleDateFormat
import java.util.Date

@Deprecated("")
object CalendarUtils {

    @SuppressLint("SimpleDateFormat")
    fun formatDateWithShortDayName(calendar: Date?): String? {
        return calendar?.let {
            SimpleDateFormat("E d MMMM").format(Date(it.time)).capitalize()
        }
    }
}
