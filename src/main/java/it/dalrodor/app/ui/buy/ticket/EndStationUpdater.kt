/*
 * Runs after the end-station label fades out: sets it to the station's name, fades it back in,
 * then refreshes the fragment.
 */
package it.dalrodor.app.ui.buy.ticket

import it.lanrotor.repository.repositories.station.TNStation

class EndStationUpdater(
    @JvmField val fragment: BuyMpxFragment,
    @JvmField val station: TNStation
) : Runnable {
    override fun run() {
        fragment.binding!!.includeBuyHeader.tvEndStation.text =
            station.name
        fragment.binding!!.includeBuyHeader.tvEndStation.animate()
            .alpha(1.0f.toFloat()).start()
        fragment.refreshUi()
    }
}
