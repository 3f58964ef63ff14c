/*
 * Binds a summary row that shows the ticket type and the start-of-validity date, and hides the
 * zones and passenger-list sections of the shared layout.
 */
package it.dalrodor.app.ui.orderSummary.items

import android.view.View

import com.xwray.groupie.viewbinding.BindableItem

import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemTicketDetailsOrderSummaryBinding

class TicketDetailsItem(val ticketType: String, val departureDate: String) : BindableItem<ItemTicketDetailsOrderSummaryBinding>() {
    override fun getLayout(): Int {
        return R.layout.item__ticket_details_order_summary
    }

    override fun bind(viewBinding: ItemTicketDetailsOrderSummaryBinding, position: Int) {
        viewBinding.apply {
            tvTicketType.text = ticketType
            tvStartValidity.text = departureDate
            // These sections are set to GONE on every bind, so only the type and date lines take
            // space, even when the row view is recycled.
            llStibmExtraZones.visibility = View.GONE
            llPassengersListSection.visibility = View.GONE
            llStibmReturnZones.visibility = View.GONE
            llStibmExtraZones.visibility = View.GONE
            llStibmZones.visibility = View.GONE
        }
    }

    override fun initializeViewBinding(view: View): ItemTicketDetailsOrderSummaryBinding {
        return ItemTicketDetailsOrderSummaryBinding.bind(view)
    }
}
