/*
 * Runs one of three actions on a view click, chosen by the integer code given at construction.
 * Each branch casts the stored fragment to the type it expects, so a code paired with the wrong
 * kind of fragment throws ClassCastException on the first click.
 */
package it.dalrodor.app.ui.buy.carnet

import android.view.View

import androidx.fragment.app.Fragment

import it.dalrodor.app.ui.fragments.RatingFragment
import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusTrainPositionFragment
import it.lanrotor.train.models.passengersMonitoring.CrowdingTrainPosition

/**
 * Shared click listener: [kind] selects the fragment type and the action performed on click.
 */
class FragmentClickListener(
        private val fragment: Fragment,
        private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val carnetFragment = fragment as BuyCarnetDetailFragment
                // The order summary is opened with the carnet fragment's current tripData and the
                // default redTheme of false.
                val directions = BuyCarnetDetailFragmentDirections.showOrderSummary(carnetFragment.tripData)
                carnetFragment.navController.navigate(directions)
            }
            1 -> {
                val ratingFragment = fragment as RatingFragment
                ratingFragment.disableRatingPrompt()
                // dismissAllowingStateLoss closes the dialog even after the fragment's state has
                // been saved, where plain dismiss would throw.
                ratingFragment.dismissAllowingStateLoss()
            }
            else -> {
                val crowdingFragment = fragment as CrowdingStatusTrainPositionFragment
                val trainPosition = CrowdingTrainPosition.CENTER
                // Any code other than 0 or 1 lands here. crowdingLevel!! throws
                // NullPointerException if no level is set, the position sent is always CENTER, and
                // the listeners are cleared after the feedback is submitted.
                crowdingFragment.submitFeedback(crowdingFragment.crowdingLevel!!, trainPosition)
                crowdingFragment.clearClickListeners()
            }
        }
    }
}
