package it.dalrodor.app.ui.fragments

import android.view.View

import androidx.fragment.app.Fragment

import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusOpinionFragment
import it.lanrotor.train.models.passengersMonitoring.CrowdingLevel

/**
 * The action code picks both the host fragment type and the behaviour. 0 expects a RatingFragment,
 * 1 a CrowdingStatusOpinionFragment; other codes do nothing. A mismatched pairing throws
 * ClassCastException on click.
 */
class CrowdingOpinionClickListener(
    val fragment: Fragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
            (fragment as RatingFragment).apply {
                // The last argument is the star value this button stands for. This listener
                // reports "1".
                analytics.send("Rating", "rating", "tap_stella_valutazione", "1")
                sendFeedbackEmail(view.context)
                dismissAllowingStateLoss()
            }
            }
            1 -> {
            (fragment as CrowdingStatusOpinionFragment).apply {
                navigateToTrainPosition(CrowdingLevel.LOW)
                // Listeners are cleared after navigating, so a second tap cannot navigate again.
                clearClickListeners()
            }
            }
        }
    }
}
