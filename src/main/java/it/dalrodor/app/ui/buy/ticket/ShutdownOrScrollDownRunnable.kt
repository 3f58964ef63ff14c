/*
 * Chooses by kind between shutting down an executor and scrolling a fragment's view to the bottom.
 */
package it.dalrodor.app.ui.buy.ticket

import android.view.View

import java.util.concurrent.ExecutorService

class ShutdownOrScrollDownRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // Shutdown stops new submissions while tasks already submitted still run. Any kind
            // other than 0 scrolls instead.
            0 -> {
                (target as ExecutorService).shutdown()
            }
            else -> {
                val fragment = target as BuyMpxFragment
                // binding!! throws if the binding is null when this runs.
                fragment.binding!!.svMpxFragment.fullScroll(View.FOCUS_DOWN)
            }
        }
    }
}
