/*
 * Writes the date picked in a DatePickerDialog into a shared Calendar and reports it as a Date.
 */
package it.lanrotor.trenordui.components

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar
import java.util.Date

class DateSetListener(val calendar: Calendar, val onDateSelected: (Date) -> Unit): DatePickerDialog.OnDateSetListener{
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        println("$year, $month, $dayOfMonth")
        // The caller's Calendar is changed in place, and its hour, minute and second stay as they
        // were.
        calendar.set(year, month, dayOfMonth)
        onDateSelected(calendar.time)
    }
}
