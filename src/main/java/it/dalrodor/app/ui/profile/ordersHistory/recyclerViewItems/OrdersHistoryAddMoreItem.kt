package it.dalrodor.app.ui.profile.ordersHistory.recyclerViewItems

import android.widget.Button
import androidx.compose.runtime.internal.StabilityInferred
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import it.dalrodor.app.R

/**
 * A list row whose button asks the listener to load more orders.
 */
@StabilityInferred(parameters = 0)
class OrdersHistoryAddMoreItem(itemId: Int, val listener: IOrdersHistoryAddMore) :
    Item(itemId.toLong()) {
    override fun getLayout(): Int {
        return R.layout.item__orders_history_add_more
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The click handler is replaced on each bind, so a recycled view always calls this item's
        // listener.
        viewHolder.itemView.findViewById<Button>(R.id.btn__orders_history_add_more)
            .setOnClickListener { listener.onAddMoreRequested() }
    }

    /**
     * Interface for notifying the upper layer that it will load more orders to the history list.
     */
    interface IOrdersHistoryAddMore {
        /**
         * Callback to notify the upper layer that it will load more orders to the history list.
         */
        fun onAddMoreRequested()
    }
}
