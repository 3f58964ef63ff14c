/*
 * Click handler for the two-item station popup built by the activity's plane button. It sets the
 * clicked station as the arrival, logs which of the two entries was chosen, refreshes the labels,
 * and returns true to mark the click as consumed.
 */
package it.dalrodor.app.ui.activity

import androidx.appcompat.widget.PopupMenu
import android.view.MenuItem
import it.dalrodor.app.AnalyticsTracker
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.TNStation

class StationPickerListener(private val activityReference: MalpensaExpressActivity, private val mxp1: TNStation, private val mxp2: TNStation) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val title = item.title
        // Any title that does not match mxp1's name selects mxp2, so if both stations have the
        // same name, mxp1 is always chosen.
        activityReference.arrivalStation = if (title == mxp1.name) mxp1 else mxp2
        val stationName = if (title == mxp1.name) AnalyticsTracker.firstAirportLabel() else AnalyticsTracker.secondAirportLabel()
        TNApplication.instance.getTracker().genericAction(
                AnalyticsTracker.mpxCategory(),
                AnalyticsTracker.airportPickerAction(),
                stationName, null
        )

        activityReference.updateLabels()
        return true
    }
}
