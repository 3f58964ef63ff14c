/*
 * Exposes a station's ticket offices, customer care points and ticket sellers as three LiveData
 * streams keyed by mirCode. Each getter either fetches from the station repository in
 * viewModelScope or, for a null code, publishes an empty success at once. Each getter returns its
 * own field, so repeated calls update the same object.
 */
package it.dalrodor.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.dalrodor.app.model.crud.CrudCustomerCare
import it.dalrodor.app.model.crud.CrudTicketOffice
import it.dalrodor.app.model.crud.CrudTicketSeller
import it.dalrodor.app.repository.StationRepository
import it.dalrodor.app.repository.interfaces.IStationRepository
import it.lanrotor.core.models.Resource
import kotlinx.coroutines.launch

class StationViewModel : ViewModel() {

    private val stationRepository: IStationRepository = StationRepository.instance
    /**
     * Each stream starts as Resource.loading(null) and keeps that state until a getter writes to
     * it.
     */
    private val ticketOfficesByMirCode = MutableLiveData<Resource<List<CrudTicketOffice>?>>(Resource.loading(null))
    private val customerCaresByMirCode = MutableLiveData<Resource<List<CrudCustomerCare>?>>(Resource.loading(null))
    private val ticketSellersByMirCode = MutableLiveData<Resource<List<CrudTicketSeller>?>>(Resource.loading(null))

    fun getCustomerCaresByMirCode(mirCode: String?): MutableLiveData<Resource<List<CrudCustomerCare>?>> {
        // launch returns a non-null Job, so the run branch fires only when mirCode is null and
        // never after a fetch starts.
        mirCode?.let {
            viewModelScope.launch {
                // The value the repository's LiveData holds when the call returns is copied once,
                // on the main thread.
                customerCaresByMirCode.value = stationRepository.getCustomerCareByMirCode(mirCode).value
            }
        } ?: run { customerCaresByMirCode.value = Resource.success(null, listOf()) }
        return customerCaresByMirCode
    }

    /**
     * Same flow as the customer care getter: fetch for a code, Resource.success(null, listOf())
     * for null.
     */
    fun getTicketOfficesByMirCode(mirCode: String?): MutableLiveData<Resource<List<CrudTicketOffice>?>> {
        mirCode?.let {
            viewModelScope.launch {
                ticketOfficesByMirCode.value = stationRepository.getTicketOfficeByMirCode(mirCode).value
            }
        } ?: run { ticketOfficesByMirCode.value = Resource.success(null, listOf()) }
        return ticketOfficesByMirCode
    }

    /**
     * Same flow again, so a null code never reaches getTicketSellersByMirCode.
     */
    fun getTicketSellerByMirCode(mirCode: String?): MutableLiveData<Resource<List<CrudTicketSeller>?>> {
        mirCode?.let {
            viewModelScope.launch {
                ticketSellersByMirCode.value = stationRepository.getTicketSellersByMirCode(mirCode).value
            }
        } ?: run { ticketSellersByMirCode.value = Resource.success(null, listOf()) }
        return ticketSellersByMirCode
    }
}
