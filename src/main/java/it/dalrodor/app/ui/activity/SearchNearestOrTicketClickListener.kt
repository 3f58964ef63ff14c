/*
 * Routes a click by type to one of four targets: 0 dismisses a NotificationDialogFragment, 1 moves
 * a SearchStationListFragment on with the nearest station, 2 sends a free report from its bottom
 * sheet, and any other value shows a TicketTapAndGo activation dialog.
 */
package it.dalrodor.app.ui.activity

import android.view.View
import it.dalrodor.app.ui.commons.searchStation.SearchStationListFragment
import it.dalrodor.app.ui.passengersMonitoring.freeReport.FreeReportBottomSheetFragment
import it.dalrodor.app.ui.tickets.items.TicketTapAndGo
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody

class SearchNearestOrTicketClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            0 -> {
                val dialogFragment = (target as TNNotificationManagerActivity.NotificationDialogFragment)
                // Dismissing while allowing state loss avoids a throw if the click arrives after
                // the state has been saved.
                dialogFragment.dismissAllowingStateLoss()
            }
            1 -> {
                val fragment = target as SearchStationListFragment
                val viewModel = fragment.viewModel

                val nearestStation: StationResponseBody? =
                    viewModel.getNearestStation(fragment.requireContext())

                // When no nearest station is found, the click does nothing.
                if (nearestStation != null) {
                    fragment.nextStep(nearestStation)
                }
            }
            2 -> {
                val fragment = target as FreeReportBottomSheetFragment
                fragment.sendFreeReport()
            }
            else -> {
                val ticketTapAndGo: TicketTapAndGo = target as TicketTapAndGo
                TicketTapAndGo.showActivationDialog(ticketTapAndGo)
            }
        }
    }
}
