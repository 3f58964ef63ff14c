/*
 * Applies a tapped return trip: stores both stations on the fragment, turns the round-trip switch
 * on, fades the header labels out for BuyMpxRunnable and EndStationUpdater to refill, then scrolls
 * to the bottom.
 */
package it.dalrodor.app.ui.buy.ticket

import android.view.View
import androidx.core.view.ViewCompat
import it.lanrotor.repository.repositories.station.TNStation

class ReturnTripClickListener(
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
        // Unlike the popular-trip handler, which switches this off, a return trip is marked as
        // round trip; no analytics event is sent here.
        this_1.binding!!.includeBuyHeader.swRoundtrip.setChecked(true)
        ViewCompat.animate(this_1.binding!!.includeBuyHeader.tvTripPlanner)
            .alpha(0.0f.toFloat()).withEndAction(BuyMpxRunnable(this_1, 0))
            .start()
        ViewCompat.animate(this_1.binding!!.includeBuyHeader.tvEndStation)
            .alpha(0.0f.toFloat()).withEndAction(EndStationUpdater(this_1, newEnd))
            .start()
        this_1.binding!!.svMpxFragment.post { this_1.binding!!.svMpxFragment.fullScroll(View.FOCUS_DOWN) }
    }
}
