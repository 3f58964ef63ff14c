package app.click

import android.view.View

import it.dalrodor.app.adapter.HomeListViewHolder
import it.dalrodor.app.ui.profile.informative.recyclerViewItems.InformativeItem

// The selector decides which kind of target this shared listener acts on.
class ListActionClickListener(val target: Any, val selector: Int) : View.OnClickListener {
    /**
     * Any selector except 0 is cast to InformativeItem, whose own listener receives its
     * informative.
     */
    override fun onClick(view: View) {
        when (selector) {
            0 -> (target as HomeListViewHolder).onAddAction?.invoke()
            else -> (target as InformativeItem).informativeItemListener.onItemSelected((target as InformativeItem).informative)
        }
    }
}
