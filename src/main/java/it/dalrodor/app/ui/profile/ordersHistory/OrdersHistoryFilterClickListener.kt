/*
 * On a click, navigates from the orders history fragment to the filters dialog through the
 * showFiltersDialog direction.
 */
package it.dalrodor.app.ui.profile.ordersHistory

import android.view.View

class OrdersHistoryFilterClickListener(private val historyFragment: OrdersHistoryFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Any exception thrown here is swallowed, so the click then does nothing.
        try {
            val action =
                OrdersHistoryFragmentDirections.showFiltersDialog()
            historyFragment.navController.navigate(action)
        } catch (ex: Exception) {
            // Navigation errors are ignored
        }
    }
}
