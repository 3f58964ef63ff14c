/*
 * Turns a CalendarView day change into a Date and passes it to the callback.
 */
package it.lanrotor.trenordui.components

import android.widget.CalendarView
import java.util.Calendar
import java.util.Date

class CalendarDateListener(val onDateSelected: (Date) -> Unit) : CalendarView.OnDateChangeListener{
    override fun onSelectedDayChange(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
        val myCalendar = Calendar.getInstance()
        // Only year, month and day are set, so the result keeps the current time of day.
        myCalendar.set(year, month, dayOfMonth)
        onDateSelected(myCalendar.time)
    }
}
