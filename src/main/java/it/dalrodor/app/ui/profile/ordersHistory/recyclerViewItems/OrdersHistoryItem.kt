/*
 * Binds one order of the history list to its row: a category icon, the name, the formatted price,
 * the order date, and a click that reports the order to the listener. bind looks up every view by
 * id on each call and sets the image, all three texts and the click listener, so a recycled row
 * keeps none of these from its earlier binding.
 */
package it.dalrodor.app.ui.profile.ordersHistory.recyclerViewItems

import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import it.dalrodor.app.R
import it.dalrodor.app.model.network.profile.ordersHistory.OrdersHistoryResponseItem
import it.dalrodor.app.ui.profile.ordersHistory.OrdersHistoryUtils
import it.dalrodor.app.utils.TNUtils
import java.util.Locale

/**
 * Represents an order in the orders history list.
 */
@StabilityInferred(parameters = 0)
class OrdersHistoryItem(
    itemId: Int,
    private val order: OrdersHistoryResponseItem,
    val listener: IOrderHistoryItem
) : Item(itemId.toLong()) {
    override fun getLayout(): Int {
        return R.layout.item__orders_history
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val imageView =
            viewHolder.itemView.findViewById<AppCompatImageView>(R.id.iv__order_icon)
        val ctx = viewHolder.itemView.context
        val category = order.category
        // Logs the category of each bound order at error level under the tag ERR.
        Log.e("ERR", "Category: $category")
        val icon: Int
        if (category != null) {
            // Matching is case-insensitive through Locale.ROOT, so "Gift" and "GIFT" both pick the
            // present icon, while any unlisted category such as "tour" falls back to the tickets
            // icon.
            icon =
                when (category.lowercase(Locale.ROOT)) {
                    "carnet" -> R.drawable.ic_icons_24_carnet
                    "gift" -> R.drawable.ic_icons_24_present
                    "pass" -> R.drawable.ic_icons_24_account_pass
                    "ideas" -> R.drawable.ic_icons_24_hot_air_balloon
                    "card" -> R.drawable.ic_icons_24_card
                    else -> R.drawable.ic_icons_24_tickets
                }
        } else {
            // A null category gets the same tickets icon as an unrecognised one.
            icon = R.drawable.ic_icons_24_tickets
        }
        imageView.setImageDrawable(
            ContextCompat.getDrawable(
                ctx,
                icon
            )
        )
        val identifierView =
            viewHolder.itemView.findViewById<AppCompatTextView>(R.id.tv__order_identifier)
        identifierView.text = order.name
        val costView =
            viewHolder.itemView.findViewById<AppCompatTextView>(R.id.tv__order_price)
        val cost = order.price
        // A null price is shown as a formatted 0.0 rather than left blank.
        costView.text = TNUtils.currencyFormat((cost ?: 0.0))
        val dateTimeView =
            viewHolder.itemView.findViewById<AppCompatTextView>(R.id.tv__order_date_time)
        // The date text is derived from the whole order by OrdersHistoryUtils.
        dateTimeView.text = OrdersHistoryUtils.getOrderDateFormatted(
            order
        )
        // Replaces any listener left on a recycled row and reports the order held by this item,
        // not the adapter position.
        viewHolder.itemView.setOnClickListener { listener.onSelected(order) }
    }

    /**
     * Interface for notifying the upper layer that an order item has been selected.
     */
    interface IOrderHistoryItem {
        /**
         * Callback to notify that an order item has been selected.
         *
         * @param order Selected order.
         */
        fun onSelected(order: OrdersHistoryResponseItem)
    }
}
