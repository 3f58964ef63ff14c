package it.dalrodor.app.ui.buy.ticket

import org.apache.commons.lang3.concurrent.TimedSemaphore

/**
 * Dispatches on id: 0 expects a BuyMpxFragment as target, any other id a TimedSemaphore; a
 * mismatched target throws ClassCastException.
 */
class BuyMpxRunnable(@JvmField val target: Any, @JvmField val id: Int) : Runnable {
    override fun run() {
        when (id) {
            // Shows the selected start station again
            0 -> {
                val buyMpx: BuyMpxFragment = target as BuyMpxFragment
                buyMpx.binding!!.includeBuyHeader.tvTripPlanner.text = buyMpx.startStation?.name
                buyMpx.binding!!.includeBuyHeader.tvTripPlanner.animate()
                    .alpha(1.0f.toFloat()).start()
            }
            // Closes the current period of the semaphore
            else -> {
                val `object`: TimedSemaphore = target as TimedSemaphore
                synchronized(`object`) {
                    // Holds the semaphore's own lock so the period totals and the acquire reset
                    // change together before waiting threads are woken.
                    `object`.lastCallsPerPeriod = `object`.acquireCount
                    `object`.totalAcquireCount += `object`.lastCallsPerPeriod.toLong()
                    `object`.periodCount++
                    `object`.acquireCount = 0
                    (`object` as java.lang.Object).notifyAll()
                }
            }
        }
    }
}
