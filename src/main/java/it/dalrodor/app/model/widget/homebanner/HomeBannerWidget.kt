/*
 * Home widget that shows the banner for one page name, fetched from the TNDataManager singleton on
 * each bind. visible reports whether such a banner exists, and bind skips the holder when none
 * does. update only logs.
 */
package it.dalrodor.app.model.widget.homebanner

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import it.dalrodor.app.R
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.HomeWidget

class HomeBannerWidget(order: Int, context: Context, private val page: String): HomeWidget(order, context) {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return HomeBannerViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item__new_home_banner, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // A null banner leaves the holder unbound, so it shows only what the inflated layout
        // holds.
        TNDataManager.getInstance().getBanner(page)?.apply {
            (holder as HomeBannerViewHolder).bindContent(this)
        }
    }

    override fun update() {
        Log.i("mia", "UPDATE_ HomeBanner")
    }

    override fun visible(): Boolean{
        return TNDataManager.getInstance().getBanner(page) != null
    }
}
