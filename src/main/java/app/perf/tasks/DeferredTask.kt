package app.perf.tasks

import com.google.firebase.perf.session.gauges.CpuGaugeCollector
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.CpuMetricReading

import it.dalrodor.app.ui.buy.ticket.BuyMpxFragment
import it.lanrotor.repository.repositories.station.TNStation

class DeferredTask(
    val kind: Int,
    val target: Any,
    val argument: Any?
) : Runnable {
    override fun run() {
        // Kind 0 expects a CpuGaugeCollector with a Timer; any other kind expects a BuyMpxFragment
        // with a TNStation, so a mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                val gaugeCollector = target as CpuGaugeCollector
                val timer = argument as Timer
                // A null reading is skipped, so the list only ever gets real snapshots.
                val cpuGaugeSnapshot: CpuMetricReading? = gaugeCollector.b(timer)
                if (cpuGaugeSnapshot != null) {
                    gaugeCollector.cpuMetricReadings.add(cpuGaugeSnapshot)
                }
            }
            else -> {
                val buyMpxFragment = target as BuyMpxFragment
                val endStation = argument as TNStation
                // binding!! throws if the view is already destroyed when this runs.
                buyMpxFragment.binding!!.includeBuyHeader.tvEndStation.text = endStation.name
                buyMpxFragment.binding!!.includeBuyHeader.tvEndStation.animate().alpha(1.0f).start()
                // Refreshes only after the end-station label is set and its fade-in has started.
                buyMpxFragment.refreshUi()
            }
        }
    }
}
