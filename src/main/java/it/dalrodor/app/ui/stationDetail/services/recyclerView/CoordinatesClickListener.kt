/*
 * Forwards a click on its view to the item's onCoordinatesClick callback with the stored
 * coordinates.
 */
package it.dalrodor.app.ui.stationDetail.services.recyclerView

import android.view.View

class CoordinatesClickListener(
    val item: TimeTableItem,
    private val coordinates: List<Double>
): View.OnClickListener {
    override fun onClick(v: View) {
        item.onCoordinatesClick.invoke(coordinates)
    }

}
