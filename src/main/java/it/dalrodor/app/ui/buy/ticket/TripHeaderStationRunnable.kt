package it.dalrodor.app.ui.buy.ticket

import it.lanrotor.repository.repositories.station.TNStation

/**
 * Every kind sets the station name in the trip header and then fades it in to full opacity.
 */
class TripHeaderStationRunnable(@JvmField val kind: Int, @JvmField val fragment: Any?, @JvmField val station: Any?) : Runnable {
    override fun run() {
        // Smart casts: wrong types throw here, and a null binding throws on the next line.
        fragment as BuyMpxFragment; station as TNStation

        fragment.binding!!.includeBuyHeader.tvTripPlanner.text = station.name
        fragment.binding!!.includeBuyHeader.tvTripPlanner.animate().alpha(1f).start()
    }
}
