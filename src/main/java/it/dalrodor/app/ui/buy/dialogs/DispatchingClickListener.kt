/*
 * Click listener that branches on an action code. Code 1 opens a date picker on the given
 * registration fragment, starting on the first day of the year eighteen years back and capped by
 * the maxDate below. Other codes do nothing.
 */
package it.dalrodor.app.ui.buy.dialogs

import android.view.View
import it.dalrodor.app.ui.fragments.RegistrationFullRegistryFragment
import it.dalrodor.app.ui.fragments.dialog.DatePickerFragment
import java.util.Calendar

class DispatchingClickListener (
    val target: Any,
    val action: Int
) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            REGISTRATION_FULL_REGISTRY_FRAGMENT_SET_LISTENERS -> {
                val fragment = target as RegistrationFullRegistryFragment
                val datePicker = DatePickerFragment()
                // Start on January 1st, 18 years ago; that year is also the latest selectable
                val calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR) - 18
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, Calendar.JANUARY)
                // DAY_OF_YEAR = 1 overrides the month and day, so the start is always January 1st
                // whatever today's date is.
                calendar.set(Calendar.DAY_OF_YEAR, 1)
                val maxDate = Calendar.getInstance()
                // Only the year changes here, so the cap keeps today's month and day, eighteen
                // years earlier.
                maxDate.set(Calendar.YEAR, year)
                datePicker.setListener(fragment, calendar, maxDate.time, null)
                datePicker.show(fragment.childFragmentManager, "datePicker")
            }
        }
    }

    companion object {

        private const val PASS_NO_COMPATIBLE_CARDS_DIALOG_SET_LISTENER = 0
        private const val REGISTRATION_FULL_REGISTRY_FRAGMENT_SET_LISTENERS = 1
        private const val EMPLOYEE_OPEN_QUESTION_FRAGMENT_SET_LISTENERS = 2

    }
}
