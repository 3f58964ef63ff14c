package it.dalrodor.app.ui.activity

import android.view.View
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusConfirmFragment

/**
 * type 1 expects a CrowdingStatusConfirmFragment: the "yes" answer confirms the shown crowding level
 * and submits it as the user's feedback.
 */
class SubmitCrowdingFeedbackClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Any type other than 1 makes the click do nothing.
        when (type) {
            // A target of any other class throws ClassCastException on click.
            1 -> CrowdingStatusConfirmFragment.submitFeedback(target as CrowdingStatusConfirmFragment)
        }
    }
}
