/*
 * Handles a click for one of two fragments. For a rating fragment it logs value 5, opens the Play
 * Store, calls disableRatingPrompt and dismisses. For the crowding train-position step it submits
 * the chosen level with the HEAD position and clears its click listeners.
 */
package it.dalrodor.app.ui.fragments

import android.view.View

import androidx.fragment.app.Fragment

import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusTrainPositionFragment
import it.lanrotor.train.models.passengersMonitoring.CrowdingTrainPosition

class TrainHeadClickListener(
    val fragment: Fragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
            (fragment as RatingFragment).apply {
                analytics.send("Rating", "rating", "tap_stella_valutazione", "5")
                openPlayStore()
                disableRatingPrompt()
                dismissAllowingStateLoss()
            }
            }
            1 -> {
            (fragment as CrowdingStatusTrainPositionFragment).apply {
                // crowdingLevel must already be set, or the !! throws NullPointerException.
                submitFeedback(crowdingLevel!!, CrowdingTrainPosition.HEAD)
                clearClickListeners()
            }
            }
        }
    }
}
