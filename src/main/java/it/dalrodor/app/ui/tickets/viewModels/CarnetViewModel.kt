/*
 * Backs a carnet screen by loading the carnet list through the carnet service on the IO dispatcher
 * and publishing it in one shared LiveData, and by detaching a carnet for tap-and-go with results
 * handed back through callbacks. Every result is applied on the main thread. Reloads replace the
 * whole list, while updateSelectedCarnet swaps a single entry in place.
 */
package it.dalrodor.app.ui.tickets.viewModels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.carnetServiceRepository.service.Carnet
import it.lanrotor.carnetServiceRepository.service.ICarnetService
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.sso.service.ISSOService
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class CarnetViewModel @Inject constructor(
    application: Application,
    override val carnetService: ICarnetService,
    val ssoService: ISSOService

    ) : ICarnetViewModel(application) {

    override val carnetList: MutableLiveData<Resource<List<Carnet>>> = MutableLiveData()

    /**
     * Starts two days in the past, so the first updateCarnetList call is never throttled.
     */
    private var lastRefresh = Calendar.getInstance().run {
        time = Date()
        add(Calendar.DAY_OF_YEAR, -2)
        time
    }


    override fun activateTapAndGoCarnet(carnet: Carnet,handleSuccess: (Carnet) -> Unit, handleError: (Resource<Carnet>) -> Unit,deviceToken : String) {
        viewModelScope.launch(Dispatchers.IO) {
            val detachedCarnet = carnetService.detach(deviceToken,carnet.pnr)
            withContext(Dispatchers.Main) {
                // Success needs both SUCCESS status and non-null data; anything else, including a
                // SUCCESS with no data, goes to handleError with the whole Resource.
                if (detachedCarnet.status==Status.SUCCESS && detachedCarnet.data != null)
                    handleSuccess.invoke(detachedCarnet.data!!)
                else handleError.invoke(detachedCarnet)
            }
        }
    }

    override fun updateSelectedCarnet(updatedCarnet: Carnet) {
        // Requires a list already loaded with data, since the !! operators throw when the value or
        // its data is null; the status is kept and only entries whose pnr matches are replaced.
        carnetList.value = Resource(
            carnetList.value!!.status,
            carnetList.value!!.data!!.map { if (it.pnr==updatedCarnet.pnr) updatedCarnet else it }
        )
    }

    /**
     * Reloads the carnet list, unless it was refreshed less than 5 seconds ago.
     */
    override fun updateCarnetList(update : Boolean, deviceToken: String): LiveData<Resource<List<Carnet>>> {
        // For example, with lastRefresh at 10:00:00, a call at 10:00:03 is before 10:00:05 and
        // gets the current LiveData back without a reload.
        if (Date().before(
                Calendar.getInstance().run {
                    time = lastRefresh
                    add(Calendar.SECOND, 5)
                    time
                }
            )
        ) {
            return carnetList
        }
        // Set synchronously, before the coroutine starts, so observers see the loading state at
        // once.
        carnetList.value=Resource.loading()
        viewModelScope.launch( Dispatchers.IO) {
            carnetService.getCarnets(update,deviceToken).let {
                withContext(Dispatchers.Main) {
                    // The stamp is taken when the result arrives, so the five-second window counts
                    // from completion.
                    lastRefresh = Date()
                    carnetList.value = it
                }
            }
        }
        return carnetList
    }



}
