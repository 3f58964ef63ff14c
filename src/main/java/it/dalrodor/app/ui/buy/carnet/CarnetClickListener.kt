/*
 * Runs one of three fragment actions when a view is clicked, choosing by the integer kind and
 * casting the stored fragment to the matching type. Kind 0 navigates from the carnet detail to the
 * class list with its trip data. Kind 1 logs an analytics event, turns off the rating prompt and
 * closes the rating dialog. Any other kind sends tail-position crowding feedback.
 */
package it.dalrodor.app.ui.buy.carnet

import android.view.View
import androidx.fragment.app.Fragment
import it.dalrodor.app.ui.fragments.RatingFragment
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusTrainPositionFragment
import it.lanrotor.train.models.passengersMonitoring.CrowdingTrainPosition

/**
 * Click listener shared by several fragments; [kind] selects which fragment's action runs.
 */
class CarnetClickListener(
    private val fragment: Fragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The fragment must match its kind, or the cast throws ClassCastException. Every value
        // other than 0 and 1, including negatives, takes the crowding branch.
        when (kind) {
            0 -> (fragment as BuyCarnetDetailFragment).apply {
                navController.navigate(
                    BuyCarnetDetailFragmentDirections.showAvailableClasses(
                        tripData = tripData,
                    ),
                )
            }

            1 -> (fragment as RatingFragment).apply {
                // The event is logged before the prompt is disabled and the dialog closed.
                analytics.send(
                    "Rating",
                    "rating",
                    "tap_non_mostrare_popup_valutazione",
                    null,
                )
                disableRatingPrompt()
                // Unlike dismiss(), this also works after the host has saved its state.
                dismissAllowingStateLoss()
            }

            else -> (fragment as CrowdingStatusTrainPositionFragment).apply {
                // crowdingLevel must be set before this click, or the !! throws.
                submitFeedback(crowdingLevel!!, CrowdingTrainPosition.TAIL)
                clearClickListeners()
            }
        }
    }
}
