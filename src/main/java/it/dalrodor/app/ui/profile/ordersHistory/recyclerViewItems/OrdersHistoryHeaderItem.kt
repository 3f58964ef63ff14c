/*
 * Renders the orders history header row, placing the order count given at construction into the
 * PurchaseHistoryHeader string and uppercasing the result.
 */
package it.dalrodor.app.ui.profile.ordersHistory.recyclerViewItems

import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import it.dalrodor.app.R
import java.util.Locale

/**
 * Header item for the orders history. It displays the number of orders found.
 */
@StabilityInferred(parameters = 0)
class OrdersHistoryHeaderItem(itemId: Int, private val itemsNumber: Int) :
    Item(itemId.toLong()) {
    override fun getLayout(): Int {
        return R.layout.item__orders_history_header
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val textView =
            viewHolder.itemView.findViewById<AppCompatTextView>(R.id.tv__orders_history_header_num_items)
        // The count is passed as a string argument; uppercasing with Locale.ROOT keeps the result
        // independent of the device language, so a lowercase i never becomes a dotted capital İ
        // under a Turkish locale.
        textView.text = viewHolder.itemView.context
            .getString(R.string.PurchaseHistoryHeader, itemsNumber.toString())
            .uppercase(Locale.ROOT)
    }
}
