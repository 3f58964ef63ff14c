/*
 * Takes the date picked in the dialog, stores it on the passenger as milliseconds, shows it
 * formatted in the row, and has the adapter recheck every passenger's fields.
 */
package it.dalrodor.app.ui.buy.tickets

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView

import it.dalrodor.app.model.PassengerData

import java.util.Calendar

class BirthdateDateSetListener(private val passengerData: PassengerData, private val birthdateView: TextView,
                               private val adapter: PassengerDataInputRecyclerViewAdapter) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        // Starts from the current instant, so only the date changes and the time of day stays as
        // now; the month is zero-based, as DatePicker gives it.
        val cal = Calendar.getInstance()
        cal[Calendar.YEAR] = year
        cal[Calendar.MONTH] = month
        cal[Calendar.DAY_OF_MONTH] = day
        passengerData.birthdate = cal.timeInMillis
        birthdateView.text = passengerData.getBirthdateString()
        adapter.checkFields(adapter.viewModel.passengerDataList)
    }
}
