/*
 * Runnable that shows a chosen end station in a buy fragment's header, fades the label to full
 * opacity, then refreshes the fragment's UI; kind is never inspected.
 */
package app.perf.tasks

import it.dalrodor.app.ui.buy.ticket.BuyMpxFragment
import it.lanrotor.repository.repositories.station.TNStation

class DeferredTask(
    val kind: Int,
    val target: Any,
    val argument: Any?
) : Runnable {
    override fun run() {
        // Every kind expects a BuyMpxFragment with a TNStation, so a mismatch throws
        // ClassCastException.
        when (kind) {
            else -> {
                val buyMpxFragment = target as BuyMpxFragment
                val endStation = argument as TNStation
                // The fragment's binding must still be non-null when this runs, or the !! throws.
                buyMpxFragment.binding!!.includeBuyHeader.tvEndStation.text = endStation.name
                buyMpxFragment.binding!!.includeBuyHeader.tvEndStation.animate().alpha(1.0f).start()
                buyMpxFragment.refreshUi()
            }
        }
    }
}
