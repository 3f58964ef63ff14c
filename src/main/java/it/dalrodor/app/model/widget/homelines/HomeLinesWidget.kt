/*
 * Home widget listing the user's favourite lines. It maps bookmarked line ids to TNLine objects
 * through TNDataManager and feeds them to a HomeLinesAdapter shown inside a card. The card offers
 * a refresh that syncs bookmarks and a button that opens TNTrafficActivity. Data is reloaded on
 * update and whenever a BookmarkUpdateMessage arrives on the main thread. The widget is visible
 * only while at least one favourite exists.
 */
package it.dalrodor.app.model.widget.homelines

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import it.dalrodor.app.R
import it.dalrodor.app.adapter.HomeListViewHolder
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.HomeWidget
import it.dalrodor.app.model.message.BookmarkUpdateMessage
import it.dalrodor.app.ui.activity.TNTrafficActivity
import it.lanrotor.analytics.Analytics

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeLinesWidget(order: Int, context: Context): HomeWidget(order, context) {

    var adapter: HomeLinesAdapter
    /**
     * Kept from onCreateViewHolder so that onLineUpdate can stop the card's update state. It stays
     * null until a holder has been created.
     */
    var holder: HomeListViewHolder? = null

    init {
        adapter = HomeLinesAdapter(TNDataManager.getInstance().getLinesFromCodes(TNBookmarkManager.getInstance().getFavouriteLinesIds(context)))
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val context = parent?.context
        holder = HomeListViewHolder(
            LayoutInflater.from(parent?.context).inflate(R.layout.item__new_home_card_list, parent, false),
            {
                // context is captured from parent and forced non-null here, so the refresh throws
                // if parent was null.
                TNBookmarkManager.getInstance().sync(context!!)
            },
            {
                val application: Application = parent!!.context.applicationContext as Application
                Analytics(application).send("Homepage","preferiti","tap_icona_preferiti","preferiti_linea")
                context?.startActivity(Intent(context, TNTrafficActivity::class.java))
            }
        )
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as HomeListViewHolder).bindContent(holder.itemView?.context?.getString(R.string.my_lines), adapter)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLineUpdate(message: BookmarkUpdateMessage) {
        adapter.updateLines(TNDataManager.getInstance().getLinesFromCodes(TNBookmarkManager.getInstance().getFavouriteLinesIds(context)))
        adapter.notifyDataSetChanged()
        holder?.stopUpdate()
    }

    /**
     * Performs the same reload as onLineUpdate but leaves the holder's update state untouched.
     */
    override fun update() {
        Log.i("mia", "UPDATE_ HomeLines")
        adapter.updateLines(TNDataManager.getInstance().getLinesFromCodes(TNBookmarkManager.getInstance().getFavouriteLinesIds(context)))
        adapter.notifyDataSetChanged()
    }

    override fun visible(): Boolean{
        return !TNBookmarkManager.getInstance().getFavouriteLinesIds(context).isEmpty()
    }
}
