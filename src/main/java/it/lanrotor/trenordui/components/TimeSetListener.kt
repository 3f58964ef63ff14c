/*
 * Merges a picked hour and minute into a shared Calendar and reports the result as a Date.
 */
package it.lanrotor.trenordui.components

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.util.Calendar
import java.util.Date

class TimeSetListener(val calendar: Calendar, val onTimeSelected: (Date) -> Unit): TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        println("$hourOfDay, $minute")
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = minute
        // Clearing seconds and milliseconds makes a pick of 14:05 give exactly 14:05:00.000,
        // whatever seconds the seed date had.
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        onTimeSelected(calendar.time)
    }
}
