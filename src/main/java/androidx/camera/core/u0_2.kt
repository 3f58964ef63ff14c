package androidx.camera.core

import it.dalrodor.app.databinding.FragmentBuyMpxBinding
import it.dalrodor.app.ui.buy.ticket.BuyMpxFragment

import java.util.concurrent.ExecutorService

class u0_2(
    @JvmField val b: Any,
    @JvmField val a: Int,
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                (b as ExecutorService).shutdown()
            }
            else -> {
                val fragment = b as BuyMpxFragment
                // binding!! throws if the binding is null when this runs.
                val binding: FragmentBuyMpxBinding = fragment.binding!!
                // 130: scroll to the bottom
                binding.svMpxFragment.fullScroll(130)
            }
        }
    }
}
