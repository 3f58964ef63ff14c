/*
 * Shows the platform date picker dialog, starting on the date held in a Calendar and optionally
 * limited to a date range. The caller must call setListener before the dialog is created, because
 * onCreateDialog reads the stored calendar with a non-null assertion and throws if it is still
 * null.
 */
package it.dalrodor.app.ui.fragments.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

class DatePickerFragment : DialogFragment() {
    private var listener: DatePickerDialog.OnDateSetListener? = null
    private var calendar: Calendar? = null
    private var maxDate: Date? = null
    private var minDate: Date? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val year = calendar!!.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, and DatePickerDialog expects the same zero-based month, so
        // the value passes through unchanged.
        val month = calendar!!.get(Calendar.MONTH)
        val day = calendar!!.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(requireContext(), listener, year, month, day)

        // Each bound is applied only when it is given, so a null maxDate or minDate leaves that
        // side of the picker open.
        if (maxDate != null) {
            dialog.datePicker.maxDate = maxDate!!.time
        }
        if (minDate != null) {
            dialog.datePicker.minDate = minDate!!.time
        }
        return dialog
    }

    fun setListener(
        listener: DatePickerDialog.OnDateSetListener,
        calendar: Calendar,
        maxDate: Date?,
        minDate: Date?
    ) {
        this.listener = listener
        this.calendar = calendar
        this.maxDate = maxDate
        this.minDate = minDate
    }
}
