/*
 * Handles a click in one of two ways. It either logs a rating event with value 3, starts a
 * feedback email from the clicked view's context and dismisses the rating fragment, or it asks the
 * thank-you fragment's bottom-sheet interface to close the sheet.
 */
package it.dalrodor.app.ui.fragments

import android.view.View

import androidx.fragment.app.Fragment

import it.dalrodor.app.ui.passengersMonitoring.quickDetail.CrowdingStatusThankYouFragment

/**
 * Action 0 needs a RatingFragment and 1 a CrowdingStatusThankYouFragment; other values do
 * nothing. A mismatched pair throws ClassCastException.
 */
class CrowdingThankYouClickListener(
    val fragment: Fragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
            (fragment as RatingFragment).apply {
                // The last argument is the only thing that sets this listener's rating branch
                // apart; the sibling rating listeners send 1, 2, 4 and 5.
                analytics.send("Rating", "rating", "tap_stella_valutazione", "3")
                sendFeedbackEmail(view.context)
                dismissAllowingStateLoss()
            }
            }
            1 -> {
            (fragment as CrowdingStatusThankYouFragment).apply {
                crowdingBottomSheetInterface.dismissBottomSheet()
            }
            }
        }
    }
}
