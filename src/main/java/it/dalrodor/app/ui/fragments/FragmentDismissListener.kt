/*
 * Handles taps on the second button, alongside FragmentClickListener: code 0 closes an
 * InformativeFragment and reports a dismissal to its listener, and any other code records a
 * MODERATE crowding choice on a CrowdingStatusOpinionFragment.
 */
package it.dalrodor.app.ui.fragments

import android.view.View
import androidx.fragment.app.Fragment
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusOpinionFragment
import it.lanrotor.train.models.passengersMonitoring.CrowdingLevel

class FragmentDismissListener(private val fragment: Fragment, private val actionType: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                val myFragment = fragment as InformativeFragment
                myFragment.dismissAllowingStateLoss()
                if (myFragment.listener != null) {
                    myFragment.listener?.onDismiss()
                }
            }
            else -> {
                // The cast throws ClassCastException if a non-zero code is paired with any other
                // fragment type.
                val myParent = fragment as CrowdingStatusOpinionFragment
                myParent.navigateToTrainPosition(CrowdingLevel.MODERATE)
                myParent.clearClickListeners()
            }
        }
    }

}
