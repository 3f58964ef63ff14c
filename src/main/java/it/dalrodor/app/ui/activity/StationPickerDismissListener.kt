/*
 * Dismiss listener shared by every airport popup the activity shows; each dismissal sends one
 * analytics event with the picker-dismissed label.
 */
package it.dalrodor.app.ui.activity

import androidx.appcompat.widget.PopupMenu
import it.dalrodor.app.AnalyticsTracker
import it.dalrodor.app.app.TNApplication

val StationPickerDismissListener: PopupMenu.OnDismissListener = object : PopupMenu.OnDismissListener {
    override fun onDismiss(menu: PopupMenu) {
        TNApplication.instance.getTracker().genericAction(
                AnalyticsTracker.mpxCategory(),
                AnalyticsTracker.airportPickerAction(),
                AnalyticsTracker.pickerDismissedLabel(), null
        )
    }
}
