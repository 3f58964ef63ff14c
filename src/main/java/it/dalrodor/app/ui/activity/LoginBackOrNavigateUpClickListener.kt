/*
 * Dispatches a click by type: 0 sends back the TNLoginActivity that hosts a
 * TNLoginRegistrationFragment, 1 navigates up from a SolutionDetailFragment, and any other value
 * shows an InfoBoxItem popup.
 */
package it.dalrodor.app.ui.activity

import android.view.View
import it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailFragment.SolutionDetailFragment
import it.dalrodor.app.ui.orderSummary.items.InfoBoxItem

class LoginBackOrNavigateUpClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            0 -> {
                val activity = (target as TNLoginRegistrationFragment).activity
                // If the fragment is hosted by any other activity, or is detached so that activity
                // is null, the click does nothing.
                if (activity is TNLoginActivity) {
                    activity.onBackPressed()
                }
            }
            1 -> {
                (target as SolutionDetailFragment).navController.navigateUp()
            }
            else -> {
                (target as InfoBoxItem).showInfoboxPopup()
            }
        }
    }
}
