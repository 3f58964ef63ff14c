/*
 * Click handler whose int type decides both how target is cast and what happens: a back press on a
 * confirmation activity or on a solution detail fragment's activity, or otherwise navigation to
 * the date range picker dialog from the orders history screen.
 */
package it.dalrodor.app.ui.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import it.dalrodor.app.ui.fragments.solution.SolutionDetailFragment
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryFragment
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryFragmentDirections

class NavigationClickListener(private val target: Any, private val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val cActivity = (target as ConfirmationActivity)
                cActivity.onBackPressed()
            }
            1 -> {
                val fragment = (target as SolutionDetailFragment)
                (fragment.activity as? AppCompatActivity)?.onBackPressed()
            }
            else -> {
                val fragment = (target as OrdersHistoryFragment)
                try {
                    fragment.navController.navigate(OrdersHistoryFragmentDirections.showDialogDateFromToPicker())
                } catch (e: Exception) {
                    // navigation failures are ignored
                }
            }
        }
    }
}
