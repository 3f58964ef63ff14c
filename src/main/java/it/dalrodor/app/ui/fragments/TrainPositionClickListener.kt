/*
 * Follows the same rating-or-crowding dispatch as TrainHeadClickListener. The rating branch logs
 * value 4, and the crowding branch submits feedback without a train position.
 */
package it.dalrodor.app.ui.fragments

import android.view.View

import androidx.fragment.app.Fragment

import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusTrainPositionFragment

/**
 * Action 0 needs a RatingFragment and 1 a CrowdingStatusTrainPositionFragment; other values do
 * nothing. The wrong type throws on click.
 */
class TrainPositionClickListener(
    val fragment: Fragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
            (fragment as RatingFragment).apply {
                analytics.send("Rating", "rating", "tap_stella_valutazione", "4")
                openPlayStore()
                disableRatingPrompt()
                dismissAllowingStateLoss()
            }
            }
            1 -> {
            (fragment as CrowdingStatusTrainPositionFragment).apply {
                // Passing null sends the level with no CrowdingTrainPosition, and crowdingLevel
                // must be non-null or the !! throws NullPointerException.
                submitFeedback(crowdingLevel!!, null)
                clearClickListeners()
            }
            }
        }
    }
}
