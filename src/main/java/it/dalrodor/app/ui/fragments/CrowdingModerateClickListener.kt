/*
 * Handles a tap on the MODERATE crowding answer. For action 1 it casts the fragment, navigates to
 * the train position with CrowdingLevel.MODERATE and then clears its click listeners; any other
 * action value does nothing.
 */
package it.dalrodor.app.ui.fragments

import android.view.View

import androidx.fragment.app.Fragment

import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusOpinionFragment
import it.lanrotor.train.models.passengersMonitoring.CrowdingLevel

/**
 * action 1 expects a CrowdingStatusOpinionFragment: the user's answer is the MODERATE crowding level.
 */
class CrowdingModerateClickListener(
    val fragment: Fragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            1 -> {
            (fragment as CrowdingStatusOpinionFragment).apply {
                navigateToTrainPosition(CrowdingLevel.MODERATE)
                clearClickListeners()
            }
            }
        }
    }
}
