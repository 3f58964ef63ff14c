/*
 * Stores the station's customer-care list on the fragment when it loads, adds one opening-hours
 * entry per customer care to the fragment's shared office map, then refreshes the office list and
 * the services summary.
 */
package it.dalrodor.app.ui.stationDetail.services

import androidx.lifecycle.Observer

import it.dalrodor.app.R
import it.dalrodor.app.model.GeneralOfficeInfo
import it.dalrodor.app.model.crud.CrudCustomerCare
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status

class CustomerCaresObserver(val fragment: StationDetailInfoNewFragment) : Observer<Resource<List<CrudCustomerCare>?>> {
    override fun onChanged(resource: Resource<List<CrudCustomerCare>?>) {
        when (resource.status){
            Status.SUCCESS -> {
                fragment.customerCares = resource.data
                // Keys follow list position (customerCare0, customerCare1, …), so a later success
                // with the same count overwrites the same entries. A null isOpen counts as closed.
                fragment.customerCares?.forEachIndexed { index, customerCare ->
                    fragment.officeInfoMap["customerCare$index"] = GeneralOfficeInfo(customerCare.openingTimes, customerCare.generalAlerts, customerCare.extraordinaryClosingDates, customerCare.exceptionTimes, customerCare.isOpen ?: false)
                }
                fragment.bindOffices(fragment.requireView().findViewById(R.id.rv__offices),fragment.officeInfoMap)
                fragment.updateOfficesView(fragment.requireView())
            }
            Status.ERROR -> {
                // On error the office map and views stay as they are; the empty list only affects
                // the next updateOfficesView call, made after the ticket-office observer's next
                // success.
                fragment.customerCares = emptyList()
            }
            else -> {}
        }
    }
}
