/*
 * Routes a click to one of two fragments by action code.
 */
package it.dalrodor.app.ui.buy.dialogs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.EmployeeMultipleChoiceQuestionFragment

class FragmentClickListener (val fragment: Fragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // Code 0 dismisses the dialog, even if its state is lost, and then navigates to change
            // the pass type.
            0 -> with(fragment as PassNoCompatibleCardsDialog) {
                dismissAllowingStateLoss()
                findNavController().navigate(PassNoCompatibleCardsDialogDirections.changePassType())
            }
            else->{
               // Any other code casts to this type and throws if surveyQuestions is null.
               val fragment= fragment as EmployeeMultipleChoiceQuestionFragment
               fragment.showNextScreen(fragment.surveyQuestions!!, null)
            }
        }
    }
}
