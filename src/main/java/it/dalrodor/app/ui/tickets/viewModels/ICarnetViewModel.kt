/*
 * Declares the carnet view model contract: one shared MutableLiveData for the carnet list, the
 * carnet service and three operations, so screens can work against this abstract type.
 */
package it.dalrodor.app.ui.tickets.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import it.lanrotor.carnetServiceRepository.service.Carnet
import it.lanrotor.carnetServiceRepository.service.ICarnetService
import it.lanrotor.core.models.Resource

abstract class ICarnetViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Mutable in the contract, so implementations and their callers both write to the same list
     * state.
     */
    abstract val carnetList: MutableLiveData<Resource<List<Carnet>>>
    abstract val carnetService: ICarnetService

    /**
     * Results come back through the callbacks, and deviceToken is passed on with the request.
     */
    abstract fun activateTapAndGoCarnet(carnet: Carnet, handleSuccess: (Carnet)-> Unit, handleError: (Resource<Carnet>)-> Unit,deviceToken: String)
    abstract fun updateSelectedCarnet(updatedCarnet: Carnet)
    abstract fun updateCarnetList(update : Boolean,deviceToken: String) : LiveData<Resource<List<Carnet>>>
}
