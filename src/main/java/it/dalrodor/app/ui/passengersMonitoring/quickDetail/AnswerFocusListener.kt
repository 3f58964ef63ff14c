/*
 * Hides the soft keyboard for a view as soon as it loses focus, using the hosting activity of the
 * given question fragment.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import it.dalrodor.app.utils.ViewUtils

class AnswerFocusListener(
	private val fragment			: EmployeeOpenQuestionFragment
) : View.OnFocusChangeListener {

	override fun onFocusChange(v: View, hasFocus: Boolean) {
		if (!hasFocus) {
			ViewUtils.hideKeyboard(
				view = v,
				context = (fragment.requireActivity() as AppCompatActivity)
			)
		}
	}

}
