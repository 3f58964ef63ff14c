/*
 * Home widget that inflates the tap-and-go card into a HomeBuyTapAndGoViewHolder and wires its
 * button on every bind; it holds no data, so update does nothing and the card is always visible.
 */
package it.dalrodor.app.model.widget.hometapandgo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.dalrodor.app.R
import it.dalrodor.app.model.HomeWidget

class HomeBuyTapAndGoWidget (order: Int,context: Context) : HomeWidget(order, context) {
    /**
     * The cast expects the holder built by onCreateViewHolder below; any other holder type throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as HomeBuyTapAndGoViewHolder).bindContent()
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): HomeBuyTapAndGoViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item__new_home_tap_and_go, parent, false)
        return HomeBuyTapAndGoViewHolder(view)
    }

    override fun update() {
    }

    override fun visible(): Boolean = true
}
