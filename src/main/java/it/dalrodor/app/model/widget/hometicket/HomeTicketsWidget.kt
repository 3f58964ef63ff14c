/*
 * Shows the ticket card on the home screen. It inflates a list card and, on bind, fills it with a
 * HomeTicketAdapter over StationHelper's tickets. When a TicketUpdateMessage arrives on the main
 * thread, it refills that same adapter. The adapter field is the state shared by bind, refresh and
 * the update handler.
 */
package it.dalrodor.app.model.widget.hometicket

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import it.dalrodor.app.R
import it.dalrodor.app.adapter.HomeListViewHolder
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.StationHelper
import it.dalrodor.app.model.HomeWidget
import it.dalrodor.app.model.message.TicketUpdateMessage
import it.dalrodor.app.ui.activity.NewHomeActivity
import it.dalrodor.app.ui.fragment.RulesDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeTicketsWidget(context: Context) : HomeWidget(2, context) {

    var adapter: HomeTicketAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val app = context.applicationContext as TNApplication
        val adUnits = ArrayList<String>()
        adUnits.add("TICKET_AND_PASS")
        // The card action sends a one-item list holding TICKET_AND_PASS; the last callback needs
        // context to be an AppCompatActivity, or the cast throws.
        return HomeListViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item__new_home_card_list, parent, false), { app.handleCardAction(adUnits) }, null, {
            val dialog = RulesDialogFragment()
            dialog.show((context as AppCompatActivity).supportFragmentManager, "rules")
        })
    }

    override fun refresh() {
        adapter?.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?) {
        val title: String? = holder?.itemView?.context?.getString(R.string.home_ticket)
        val tickets = StationHelper.instance.getTickets()
        // Each bind replaces the adapter, so refresh and later updates act on the most recently
        // bound one.
        adapter = HomeTicketAdapter(tickets)
        (holder as HomeListViewHolder).bind(title, adapter!!)
    }

    override fun hasContent(): Boolean {
        // This counts getAvailableTickets, while bind shows getTickets.
        return StationHelper.instance.getAvailableTickets().size > 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTicketUpdate(message: TicketUpdateMessage) {
        // Before the first bind the adapter is null and the list is not touched; the activity
        // callback below still runs.
        adapter?.let {
            val tickets = StationHelper.instance.getTickets()
            it.items?.clear()
            it.items?.addAll(tickets)
            it.notifyDataSetChanged()
        }

        (context as? NewHomeActivity)?.updateWidgetAdapter(null)
    }
}
