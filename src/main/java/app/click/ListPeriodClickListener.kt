package app.click

import android.view.View

import it.dalrodor.app.adapter.HomeListViewHolder
import it.lanrotor.it.dialogs.ProductPeriodDialog

// The selector decides which kind of target this shared listener acts on.
class ListPeriodClickListener(val target: Any, val selector: Int) : View.OnClickListener {
    /**
     * Only selector 0 reaches the holder; all other values expect a ProductPeriodDialog and pass
     * the clicked view on.
     */
    override fun onClick(view: View) {
        when (selector) {
            0 -> (target as HomeListViewHolder).onInfoAction?.invoke()
            else -> ProductPeriodDialog.dismissOnCancel(target as ProductPeriodDialog, view)
        }
    }
}
