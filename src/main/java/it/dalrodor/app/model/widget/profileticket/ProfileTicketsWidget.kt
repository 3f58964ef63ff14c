/*
 * Shows the user's tickets as a home card whose header callbacks depend on whether the app has
 * ticket rules. Binding builds a ticket adapter from the station. On a main-thread
 * TicketUpdateMessage, the adapter's list is refilled in place and, when the context is a
 * ProfileActivity, that activity is asked to update its widget adapter with null. Refresh and the
 * event handler do nothing to the adapter before the first bind.
 */
package it.dalrodor.app.model.widget.profileticket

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
import it.dalrodor.app.ui.activity.ProfileActivity
import it.dalrodor.app.ui.fragment.RulesDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileTicketsWidget(context: Context) : HomeWidget(0, context) {

    /**
     * Null until the first bind, which is why refresh and the event handler check it first.
     */
    private var adapter: ProfileTicketAdapter? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup?): RecyclerView.ViewHolder {
        val app = context.applicationContext as TNApplication
        val categories = ArrayList<String>()
        categories.add("TICKET_AND_PASS")

        (LayoutInflater.from(viewGroup?.context).inflate(R.layout.item__new_home_card_list, viewGroup, false)).also { view ->
            return if (app.hasTicketRules()) {
                // With ticket rules, the first callback narrows categories to TICKET_AND_PASS. The
                // fourth callback opens the rules dialog and needs the widget's context to be an
                // AppCompatActivity, or the cast throws.
                HomeListViewHolder(view,
                        { app.updateCategories(categories) },
                        null,
                        { RulesDialogFragment().show((context as AppCompatActivity).supportFragmentManager, "rules") })
            } else {
                // Without ticket rules there is no category callback, but the rules dialog
                // callback is still wired the same way.
                HomeListViewHolder(view,
                        null,
                        null,
                        { RulesDialogFragment().show((context as AppCompatActivity).supportFragmentManager, "rules") })
            }
        }
    }

    override fun refresh() { adapter?.notifyDataSetChanged() }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?) {
        val title = holder?.itemView?.context?.getString(R.string.home_ticket)
        // Each bind builds a fresh adapter over the station's current ticket list.
        adapter = StationHelper.station.getTickets().let { tickets -> ProfileTicketAdapter(tickets) }
        (holder as HomeListViewHolder).also { h -> h.bind(title, adapter!!) }
    }

    override fun isAlwaysVisible() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTicketUpdate(message: TicketUpdateMessage) {
        // Copying the property into a local lets the null check cover every later use of the
        // adapter.
        val adapter = adapter
        if(adapter != null) {
            with(adapter) {
                val tickets = StationHelper.station.getTickets()
                // Inside with, this.tickets is the adapter's own list, while the plain tickets is
                // the new station list. Clearing and then adding keeps the same list object, and
                // the ?. skips both steps if the adapter's list is null.
                this.tickets?.clear()
                this.tickets?.addAll(tickets)
                notifyDataSetChanged()
            }
        }

        (context as? ProfileActivity)?.updateWidgetAdapter(null)
    }
}
