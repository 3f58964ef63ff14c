/*
 * Opens the detail screen for a tapped free-time news item. It logs an analytics tap and marks the
 * item read under "discovery". It then serialises the holder's current news to JSON and passes it
 * in the arguments of a new detail fragment, which the hosting activity shows.
 */
package it.dalrodor.app.ui.fragments

import android.app.Application
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.google.gson.Gson

import it.dalrodor.app.ui.activity.DiscoveryActivity
import it.dalrodor.app.ui.fragment.TNFreeTimeDetailFragment
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.analytics.Analytics

class FreeTimeNewsClickListener(
    val itemView: View,
    val holder: TNFreeTimeListFragment.NewsViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val analytics = Analytics(itemView.getContext().getApplicationContext() as Application)
        analytics.send(
            "Discovery",
            "discovery",
            "tap_offerta",
            "discovery_singola_offerta"
        )
        TNUtils.setRead(holder.news?.getId(), "discovery")
        // The item view's context must be a DiscoveryActivity; any other host throws
        // ClassCastException here.
        val mainActivity = itemView.getContext() as DiscoveryActivity
        val b = Bundle()
        b.putString("ARG_GENERAL_NEWS", Gson().toJson(holder.news))
        val detailFragment: Fragment = TNFreeTimeDetailFragment()
        detailFragment.arguments = b
        mainActivity.showFragment(detailFragment)
    }
}
