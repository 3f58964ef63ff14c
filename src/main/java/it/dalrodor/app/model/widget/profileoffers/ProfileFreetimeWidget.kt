/*
 * Shows the freetime news list as a home card: the holder is created once and kept, each bind
 * builds an adapter from the station's news in the view's language, and main-thread
 * FreetimeUpdateMessage events reload that adapter's items in place. Both lateinit fields must be
 * set, by creating and then binding, before refresh or an event runs, or the access throws.
 */
package it.dalrodor.app.model.widget.profileoffers

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import it.dalrodor.app.R
import it.dalrodor.app.adapter.HomeListViewHolder
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.StationHelper
import it.dalrodor.app.model.HomeWidget
import it.dalrodor.app.model.message.FreetimeUpdateMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileFreetimeWidget protected constructor () : HomeWidget(0, null) {

    lateinit var adapter: ProfileFreetimeAdapter
    lateinit var holder: HomeListViewHolder

    override fun onCreateViewHolder(viewGroup: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup?.context).inflate(R.layout.item__new_home_card_list, viewGroup, false)
        val app = viewGroup?.context?.applicationContext as TNApplication

        val categories = ArrayList<String>()
        categories.add("FREETIME")

        // The first callback narrows the app's categories to the single FREETIME entry, and the
        // second does nothing; apply stores the holder so the event handler can reach it later.
        return HomeListViewHolder(view, { app.updateCategories(categories) }, {}).apply { holder = this }
    }

    override fun refresh() {
        adapter.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?) {
        val title = holder?.itemView?.context?.getString(R.string.freetime)
        val lang = holder?.itemView?.context?.resources?.configuration?.locale?.language

        // A new adapter replaces the old one on every bind, so refresh and the event handler only
        // reach the adapter from the latest bind.
        adapter = ProfileFreetimeAdapter( StationHelper.station.getFreetimeNews( lang!! ))
        (holder as HomeListViewHolder).also { it.bind(title, adapter) }
    }

    override fun isAlwaysVisible() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLineUpdate(message: FreetimeUpdateMessage) {
        val lang = holder.itemView?.context?.resources?.configuration?.locale?.language
        // The language is read from the stored holder's view, not from the message, so the
        // reloaded news follows that view's current locale.
        adapter.updateItems(StationHelper.station.getFreetimeNews(lang!!))
        adapter.notifyDataSetChanged()
        holder.onDataChanged()
    }

}
