package it.dalrodor.app.ui.fragments

import android.view.View

import androidx.fragment.app.Fragment

import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusOpinionFragment
import it.lanrotor.train.models.passengersMonitoring.CrowdingLevel

/**
 * Same action mapping as the other crowding listeners: 0 is rating, 1 is crowding opinion,
 * other values do nothing. The fragment must match the action or the cast throws.
 */
class CrowdingVeryHighClickListener(
    val fragment: Fragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
            (fragment as RatingFragment).apply {
                // Reports star "2". Like star 1, it leads to a feedback email rather than the
                // store.
                analytics.send("Rating", "rating", "tap_stella_valutazione", "2")
                sendFeedbackEmail(view.context)
                dismissAllowingStateLoss()
            }
            }
            1 -> {
            (fragment as CrowdingStatusOpinionFragment).apply {
                navigateToTrainPosition(CrowdingLevel.VERY_HIGH)
                // Clearing listeners stops a repeated tap from firing a second navigation.
                clearClickListeners()
            }
            }
        }
    }
}
