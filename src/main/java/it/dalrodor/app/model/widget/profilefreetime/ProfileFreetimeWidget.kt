/*
 * Shows a home-screen card listing free-time news for the device language inside a
 * HomeListViewHolder. onCreateViewHolder must run first, because it sets holder and passes a
 * lambda that asks TNApplication to sync with the FREETIME flag. onBindViewHolder then builds a
 * fresh ProfileFreetimeAdapter from TNDataManager's sorted list. When a FreetimeUpdateMessage is
 * delivered on the main thread, the same list is reloaded into the existing adapter, the list is
 * redrawn, and holder.stopUpdate is called.
 */
package it.dalrodor.app.model.widget.profilefreetime

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.adapter.HomeListViewHolder
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.HomeWidget
import it.dalrodor.app.model.message.FreetimeUpdateMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileFreetimeWidget(order: Int, context: Context) : HomeWidget(order, context) {

    /**
     * Both lateinit fields throw if they are read before onCreateViewHolder and onBindViewHolder
     * have set them, so update and onLineUpdate depend on that order.
     */
    lateinit var holder: HomeListViewHolder
    lateinit var adapter: ProfileFreetimeAdapter

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {

        // Only the language code of the locale is used, for example "it" for an Italian locale; a
        // null holder or context makes the !! below throw.
        val language = holder?.itemView?.context?.resources?.configuration?.locale?.language


        val title = holder?.itemView?.context?.getString(R.string.freetime)
        val sortedFreeTimeArrayList = TNDataManager.getInstance().getSortedFreeTimeArrayList(language!!)

        // Each bind replaces the adapter, so update and onLineUpdate act on the adapter bound
        // last.
        adapter = ProfileFreetimeAdapter(sortedFreeTimeArrayList)


        (holder as HomeListViewHolder).bindContent(title,adapter)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {

        val context = parent?.context

        val view =
            LayoutInflater.from(context).inflate(R.layout.item__new_home_card_list, parent, false)
        val application = context?.applicationContext as TNApplication
        val flags = arrayListOf<CharSequence>("FREETIME")
        // The first lambda starts the sync service with the FREETIME flag; the field keeps the
        // latest view holder for onLineUpdate.
        holder = HomeListViewHolder(view, { application.startSyncService(flags) }) {}


        return holder

    }

    override fun update() {

        // Redraws from the adapter's current copy without reloading anything from TNDataManager.
        adapter.notifyDataSetChanged()
    }

    override fun visible(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLineUpdate(message: FreetimeUpdateMessage) {


        val context = holder.itemView?.context
        val language = context?.resources?.configuration?.locale?.language


        // Reloads and then redraws, because updateNews does not notify the adapter by itself.
        adapter.updateNews(TNDataManager.getInstance().getSortedFreeTimeArrayList(language!!))
        adapter.notifyDataSetChanged()

        holder.stopUpdate()


    }



}
