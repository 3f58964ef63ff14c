/*
 * Shows the zone section and fills the zone view from a copy of crossedZones; being a suspend
 * function, it needs a coroutine caller.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment

import android.view.View
import android.widget.LinearLayout

import it.dalrodor.app.R
import it.lanrotor.stibm.ZoneLayoutView

suspend fun SolutionDetailMapFragment.setupCrossedStibmZones(llZones: LinearLayout) {
    val zoneLayoutView = currentView.findViewById<ZoneLayoutView>(R.id.zlv__zones)
    llZones.visibility = View.VISIBLE
    zoneLayoutView.initZones(crossedZones.toMutableList(), requireActivity().application)
}
