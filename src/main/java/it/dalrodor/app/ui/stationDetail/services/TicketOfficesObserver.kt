/*
 * Stores the station's ticket-office list on the fragment when it loads, adds an opening-hours
 * entry for each office with a usable type to the fragment's shared office map, then refreshes the
 * office list and the services summary.
 */
package it.dalrodor.app.ui.stationDetail.services

import androidx.lifecycle.Observer

import it.dalrodor.app.R
import it.dalrodor.app.model.GeneralOfficeInfo
import it.dalrodor.app.model.crud.CrudTicketOffice
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status

class TicketOfficesObserver(val fragment: StationDetailInfoNewFragment) : Observer<Resource<List<CrudTicketOffice>?>> {
    override fun onChanged(resource: Resource<List<CrudTicketOffice>?>) {
        when(resource.status){
            Status.SUCCESS ->    {
                fragment.ticketOffices = resource.data
                // Offices whose type is null, blank or a single dash are skipped. The type itself
                // is the map key, so two offices of the same type share one entry and the later
                // one replaces the earlier.
                fragment.ticketOffices?.filter { !it.type.isNullOrBlank() && it.type != "-" }?.forEach { ticketOffice ->
                    fragment.officeInfoMap[ticketOffice.type
                            ?: "ticketOffice"] = GeneralOfficeInfo(ticketOffice.openingTimes, ticketOffice.generalAlerts, ticketOffice.extraordinaryClosingDates, ticketOffice.exceptionTimes, ticketOffice.isOpen ?: false)
                }
                fragment.bindOffices(fragment.requireView().findViewById(R.id.rv__offices),fragment.officeInfoMap)
                fragment.updateOfficesView(fragment.requireView())
            }
            // On error the office map and views stay as they are; the empty list only affects the
            // next updateOfficesView call.
            Status.ERROR -> {
                fragment.ticketOffices = emptyList()
            }
            else -> {}
        }
    }

}
