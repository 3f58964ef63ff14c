/*
 * Shows offers, fetched for the language of the view's locale, as a home-style list card inside a
 * RecyclerView and keeps that list current. onCreateViewHolder builds the single
 * HomeListViewHolder, wiring its update button to a sync request and its read-all button to
 * readAll. onBindViewHolder then loads the offers and installs a fresh adapter. An
 * OffersUpdateMessage reloads the list into that same adapter and stops the holder's update state.
 * The holder and adapter fields are shared across these callbacks, so creation must come before
 * binding, and binding before update or message handling.
 */
package it.dalrodor.app.model.widget.profileoffers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.adapter.HomeListViewHolder
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.HomeWidget
import it.dalrodor.app.model.message.OffersUpdateMessage
import it.dalrodor.app.ui.activity.ProfileActivity
import it.dalrodor.app.utils.TNUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProfileOffersWidget(
    order: Int,
    context: Context
) : HomeWidget(order, context) {
    var title: String? = null
    /**
     * Set only in onCreateViewHolder; readAll and onLineUpdate read it, so they throw if they run
     * before a view holder exists.
     */
    lateinit var holder: HomeListViewHolder
    lateinit var adapter: ProfileOffersAdapter

    /** Marks every offer as read, rebinds the list and refreshes the profile badges. */
    private fun readAll() {
        val locale = holder.itemView.context?.resources?.configuration?.locale?.language
        TNDataManager.getInstance().getSortedOfferArrayList(locale!!).forEach {
            TNUtils.setRead(it.id, "vantaggi")
        }
        // The list is fetched again after marking, so the new adapter is built from data read
        // after every offer was marked.
        adapter = ProfileOffersAdapter(TNDataManager.getInstance().getSortedOfferArrayList(locale))
        holder.bindContent(
            title = title,
            adapter = adapter
        )
        // Only a ProfileActivity host has its bottom badges refreshed; any other context skips
        // this step.
        if (context is ProfileActivity) (context as ProfileActivity).updateBottomBadges()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val locale = holder?.itemView?.context?.resources?.configuration?.locale?.language

        title = holder?.itemView?.context?.getString(R.string.offers)

        val offers = TNDataManager.getInstance().getSortedOfferArrayList(locale!!)

        adapter = ProfileOffersAdapter(offers)

        (holder as HomeListViewHolder).bindContent(
            title = title,
            adapter = adapter
        )
    }
    
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent?.context).inflate(
            R.layout.item__new_home_card_list,
            parent,
            false
        )

        val app = parent?.context?.applicationContext as TNApplication
        val flags = arrayListOf<CharSequence>("OFFERS")

        // The holder is kept in a field so readAll and onLineUpdate can reach it later; the add
        // and info actions are left unset.
        this.holder = HomeListViewHolder(
            itemView = view,
            onUpdateAction = { app.startSyncService(flags) },
            onAddAction = null,
            onInfoAction = null,
            onReadAllAction = { readAll() }
        )

        return this.holder
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLineUpdate(message: OffersUpdateMessage) {
        val locale = this.holder.itemView?.context?.resources?.configuration?.locale?.language
        // Reuses the adapter from the last bind instead of making a new one, so a message that
        // arrives before any bind throws.
        adapter.updateNews(TNDataManager.getInstance().getSortedOfferArrayList(locale!!))
        adapter.notifyDataSetChanged()

        holder.stopUpdate()
    }

    override fun update() {
        adapter.notifyDataSetChanged()
    }

    override fun visible() = true
}
