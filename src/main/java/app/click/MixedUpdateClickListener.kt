package app.click

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import it.dalrodor.app.R
import it.dalrodor.app.adapter.HomeGridViewHolder
import it.dalrodor.app.ui.buy.pass.PassRenewalOrderSummaryActivity
import it.dalrodor.app.ui.profile.employees.EnableEmployeeFragment
import it.lanrotor.it.dialogs.PassPeriodDialog

// The selector decides which kind of target this shared listener acts on.
class MixedUpdateClickListener(val target: Any, val selector: Int) : View.OnClickListener {
    /**
     * Selector values 0, 1 and 2 pick a target type; every other value is treated as a
     * PassPeriodDialog, so the cast fails for any other target.
     */
    override fun onClick(view: View) {
        when (selector) {
            0 -> (target as HomeGridViewHolder).run {
                // Swap the update icon for a progress indicator before running the update.
                itemView.findViewById<ImageView>(R.id.iv__update).visibility = View.GONE
                // Hiding the icon first stops a second tap while the update runs; nothing here
                // restores it.
                itemView.findViewById<ProgressBar>(R.id.pb__update).visibility = View.VISIBLE
                onUpdateAction?.invoke()
            }
            1 -> PassRenewalOrderSummaryActivity.confirmRenewal(target as PassRenewalOrderSummaryActivity)
            2 -> EnableEmployeeFragment.launchEmployeeCodeCheck(target as EnableEmployeeFragment)
            else -> PassPeriodDialog.onCancelClick(target as PassPeriodDialog, view)
        }
    }
}
