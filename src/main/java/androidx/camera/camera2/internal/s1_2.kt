package androidx.camera.camera2.internal

import it.dalrodor.app.ui.buy.ticket.BuyMpxFragment
import it.lanrotor.repository.repositories.station.TNStation

/**
 * Kind 2 sets the station name in the trip header and then fades it in to full opacity.
 */
class s1_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    override fun run() {
        // The kind selects which of the bundled tasks runs
        val kind = this.a
        val argument = this.c
        val target = this.b

        when (kind) {
            else -> {
                target as BuyMpxFragment; argument as TNStation

                target.binding!!.includeBuyHeader.tvTripPlanner.text = argument.name
                target.binding!!.includeBuyHeader.tvTripPlanner.animate().alpha(1f).start()
            }
        }
    }
}
