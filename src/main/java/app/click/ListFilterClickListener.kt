/*
 * Turns a click into either closing a success dialog or applying orders-history filters. For the
 * filters, the checked switches in the sheet's current view become category strings. The view
 * model is flagged for update and given those categories, an empty history list and page 0. The
 * history activity is then brought forward and the sheet is closed.
 */
package app.click

import android.content.Intent
import android.view.View

import androidx.appcompat.widget.SwitchCompat

import it.dalrodor.app.R
import it.dalrodor.app.ui.SuccessDialogFragment
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryActivity
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryFiltersBottomSheetFragment

// The selector decides which kind of target this shared listener acts on.
class ListFilterClickListener(val target: Any, val selector: Int) : View.OnClickListener {
    /**
     * Selector 1 dismisses the success dialog, and every other value assumes the orders history
     * filter sheet.
     */
    override fun onClick(view: View) {
        when (selector) {
            1 -> (target as SuccessDialogFragment).dismissAllowingStateLoss()
            else -> (target as OrdersHistoryFiltersBottomSheetFragment).run {
                // Collect the categories whose filter switch is on.
                ArrayList<String>().apply {
                    // With only the tickets and carnet switches on, the list becomes ["ticket",
                    // "carnet"]. With none on, an empty list is still passed on.
                    if (currentView.findViewById<SwitchCompat>(R.id.sw__orders_history_tickets_filter).isChecked) add("ticket")
                    if (currentView.findViewById<SwitchCompat>(R.id.sw__orders_history_pass_filter).isChecked) add("pass")
                    if (currentView.findViewById<SwitchCompat>(R.id.sw__orders_history_cards_filter).isChecked) add("card")
                    if (currentView.findViewById<SwitchCompat>(R.id.sw__orders_history_travel_ideas_filter).isChecked) add("ideas")
                    if (currentView.findViewById<SwitchCompat>(R.id.sw__orders_history_carnet_filter).isChecked) add("carnet")
                }.let {
                    vm.run {
                        // Along with the new categories, this clears the held history and resets
                        // the page to 0.
                        ordersHistoryNeedUpdate = true
                        setOrdersHistoryCategories(it)
                        setOrdersHistory(arrayListOf())
                        setOrdersHistoryPage(0)
                    }
                }
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing OrdersHistoryActivity in the
                // task to the front instead of stacking a new one.
                Intent(requireContext(), OrdersHistoryActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT }.run {
                    startActivity(this)
                    // The sheet is closed only after the activity start has been requested.
                    requireDialog().dismiss()
                }
            }
        }
    }
}
