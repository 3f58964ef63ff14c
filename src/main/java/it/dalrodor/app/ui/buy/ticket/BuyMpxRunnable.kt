package it.dalrodor.app.ui.buy.ticket

/**
 * Dispatches on id: 0 expects a BuyMpxFragment as target; a mismatched target throws
 * ClassCastException.
 */
class BuyMpxRunnable(@JvmField val target: Any, @JvmField val id: Int) : Runnable {
    override fun run() {
        when (id) {
            // Shows the selected start station again
            0 -> {
                val buyMpx: BuyMpxFragment = target as BuyMpxFragment
                buyMpx.binding!!.includeBuyHeader.tvTripPlanner.text = buyMpx.startStation?.name
                buyMpx.binding!!.includeBuyHeader.tvTripPlanner.animate()
                    .alpha(1.0f).start()
            }
        }
    }
}
