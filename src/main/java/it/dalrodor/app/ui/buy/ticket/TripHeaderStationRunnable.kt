package it.dalrodor.app.ui.buy.ticket

import it.lanrotor.repository.repositories.station.TNStation

/**
 * Kind 2 sets the station name in the trip header and then fades it in to full opacity.
 */
class TripHeaderStationRunnable(@JvmField val kind: Int, @JvmField val fragment: Any?, @JvmField val station: Any?) : Runnable {
    override fun run() {
        // The kind selects which of the bundled tasks runs
        val kind = this.kind
        val argument = this.station
        val target = this.fragment

        when (kind) {
            else -> {
                target as BuyMpxFragment; argument as TNStation

                target.binding!!.includeBuyHeader.tvTripPlanner.text = argument.name
                target.binding!!.includeBuyHeader.tvTripPlanner.animate().alpha(1f).start()
            }
        }
    }
}
