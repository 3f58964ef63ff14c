/*
 * Home widget for favourite trains. At construction it loads the favourites from TNBookmarkManager
 * and hands them to a HomeTrainAdapter, which is then shown inside a HomeGridViewHolder card.
 * onCreateViewHolder builds the card with callbacks chosen by train_auto_order and a size taken
 * from train_vertical_order. Both update and the EventBus handler onTrainUpdate reload the
 * favourites, re-sort them through updateTrains and refresh the adapter; the handler also calls
 * stopUpdate on the holder. The widget is visible only while at least one favourite exists.
 */
package it.dalrodor.app.model.widget.hometrains

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.adapter.HomeGridViewHolder
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.model.HomeWidget
import it.dalrodor.app.model.message.BookmarkUpdateMessage
import it.dalrodor.app.model.network.bookmarks.Train
import it.dalrodor.app.ui.activity.TNTrainBookmarkManagerActivity
import it.dalrodor.app.ui.activity.TNTrainSearchActivity
import it.lanrotor.analytics.Analytics
import it.lanrotor.buyUserCard.userCardPhotoSelection.screens.getActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeTrainsWidget (order: Int,context: Context) : HomeWidget(order, context) {
    var localTrains: ArrayList<Train>
    /**
     * Assigned in onCreateViewHolder and null until then, so onTrainUpdate skips stopUpdate before
     * the card exists.
     */
    var holder: HomeGridViewHolder? = null
    var adapter: HomeTrainAdapter


    init{
        // A null result from the manager becomes an empty list, so the adapter is never given
        // null.
        localTrains = TNBookmarkManager.getInstance().getFavouriteTrains(context) ?: arrayListOf()
        adapter = HomeTrainAdapter(localTrains, context)

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as HomeGridViewHolder).bindContent(holder.itemView?.context?.getString(R.string.trains), adapter)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.item__new_home_card_grid, parent, false)
        // A null parent throws at this assertion.
        val context = parent?.context!!
        val verticalOrder = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("train_vertical_order", false)
        val autoOrder: Boolean = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("train_auto_order", true)
        // The grid holder's size defaults to 2. With vertical order on, it becomes the favourites
        // count: 5 favourites give 5, and none give 2.
        var size = 2
        if (verticalOrder){
            size = if(TNBookmarkManager.getInstance().getFavouriteTrains(context).isNullOrEmpty()){
                2
            } else {
                TNBookmarkManager.getInstance().getFavouriteTrains(context)!!.size
            }
        }
        // In both branches the first lambda syncs bookmarks and the third opens
        // TNTrainSearchActivity. The manual-order branch also logs analytics on that tap and
        // passes a fourth lambda that opens TNTrainBookmarkManagerActivity, where auto order
        // passes null.
        if(autoOrder){
            holder = HomeGridViewHolder(view,
                {
                    TNBookmarkManager.getInstance().sync(context)
                }, null,
                {
                    // startActivity is skipped when getActivity yields null.
                    val activity = context.getActivity()
                    activity?.startActivity(Intent(context, TNTrainSearchActivity::class.java))
                }, null, size
            )
        } else {
            holder = HomeGridViewHolder(view,
                {
                    TNBookmarkManager.getInstance().sync(context)
                }, null,
                {
                    val app = context.applicationContext as Application
                    val a = Analytics(app)
                    a.send("Homepage", "preferiti", "tap_icona_preferiti", "preferiti_treno")
                    val activity = context.getActivity()
                    activity?.startActivity(Intent(context, TNTrainSearchActivity::class.java))
                },
                {
                    val activity = context.getActivity()
                    activity?.startActivity(Intent(context, TNTrainBookmarkManagerActivity::class.java))
                }, size
            )
        }
        return holder!!
    }

    /**
     * Runs on the main thread, so adapter notifications are allowed; EventBus delivers here only
     * while this object is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrainUpdate(message: BookmarkUpdateMessage) {
        // Errors from loading or sorting are logged (only when they carry a message) instead of
        // propagating, and stopUpdate still runs afterwards.
        try {
            localTrains = TNBookmarkManager.getInstance().getFavouriteTrains(context) ?: arrayListOf()
            adapter.updateTrains(localTrains)
            adapter.notifyDataSetChanged()
        } catch (e: Exception) { e.message?.let { Log.e(HomeTrainsWidget::class.java.name, it) } }
        holder?.stopUpdate()
    }

    override fun update() {
        // Same reload as onTrainUpdate, but without catching errors or stopping the holder's
        // update.
        localTrains = TNBookmarkManager.getInstance().getFavouriteTrains(context) ?: arrayListOf()
        adapter.updateTrains(localTrains)
        adapter.notifyDataSetChanged()
    }

    /**
     * Queries the manager afresh on each call instead of reading localTrains.
     */
    override fun visible(): Boolean  = TNBookmarkManager.getInstance().getFavouriteTrains(context).isNullOrEmpty().not()


}
