/*
 * Applies a tapped popular trip as a one-way journey: stores both stations on the fragment, logs
 * the pair, and fades the header labels out so BuyMpxRunnable and EndStationUpdater can show the
 * new names.
 */
package it.dalrodor.app.ui.buy.ticket

import android.view.View
import androidx.core.view.ViewCompat
import it.lanrotor.repository.repositories.station.TNStation

class PopularTripClickListener(
    @JvmField val fragment: BuyMpxFragment,
    @JvmField val startStation: TNStation,
    @JvmField val endStation: TNStation
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val this_1: BuyMpxFragment = fragment
        val newStart: TNStation = startStation
        val newEnd: TNStation = endStation
        this_1.startStation = newStart
        this_1.endStation = newEnd
        this_1.binding!!.includeBuyHeader.swRoundtrip.setChecked(false)
        // Fills the placeholder with both names, e.g. start A and end B give
        // acquista_malpensa-A;B.
        val label = "acquista_malpensa-%@;%@".replace(
            "%@;%@",
            "${newStart.name};${newEnd.name}"
        )
        this_1.analytics.send(
            "Malpensa Express",
            "acquista_malpensa",
            "tap_piu_popolari",
            label
        )
        // The fields are set before this fade starts, so BuyMpxRunnable reads the new start
        // station when the fade ends.
        ViewCompat.animate(this_1.binding!!.includeBuyHeader.tvTripPlanner)
            .alpha(0.0f.toFloat()).withEndAction(BuyMpxRunnable(this_1, 0))
            .start()
        ViewCompat.animate(this_1.binding!!.includeBuyHeader.tvEndStation)
            .alpha(0.0f.toFloat()).withEndAction(EndStationUpdater(this_1, newEnd))
            .start()
        // Posted to the view's queue, so the scroll to the bottom runs after this click handler
        // returns.
        this_1.binding!!.svMpxFragment.post { this_1.binding!!.svMpxFragment.fullScroll(View.FOCUS_DOWN) }
    }
}
