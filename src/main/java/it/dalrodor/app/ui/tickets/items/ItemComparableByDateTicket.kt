/*
 * Base for ticket rows that use the item__ticket layout and sort by oderingDate in ascending
 * order, so smaller values come first when a list is sorted.
 */
package it.dalrodor.app.ui.tickets.items

import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemTicketBinding

/**
 * Item that can be sorted by date.
 */
abstract class ItemComparableByDateTicket :
    BindableItem<ItemTicketBinding>(),
    Comparable<ItemComparableByDateTicket> {

    override fun getLayout(): Int = R.layout.item__ticket

    internal abstract val oderingDate: Long

    override fun compareTo(other: ItemComparableByDateTicket): Int {
        return this.oderingDate.compareTo(other.oderingDate)
    }
}
