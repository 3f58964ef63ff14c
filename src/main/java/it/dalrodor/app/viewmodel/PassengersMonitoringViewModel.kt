/*
 * Forwards next-train and train-lookup requests to the repository returned by getInstance, passing
 * viewModelScope as the coroutine scope for the work.
 */
package it.dalrodor.app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import it.dalrodor.app.repository.PassengersMonitoringRepository
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.train.models.passengersMonitoring.NextTrain
import kotlinx.coroutines.Deferred

class PassengersMonitoringViewModel(application: Application) : AndroidViewModel(application) {

    fun getNextTrainLiveData(accessToken: String?, deviceToken: String): LiveData<Resource<NextTrain>> =
        PassengersMonitoringRepository.getInstance().getNextTrainLiveData(viewModelScope, accessToken, deviceToken)

    /**
     * Puts the repository's next-train value back to a loading Resource.
     */
    fun clearNextTrainLiveData() {
        PassengersMonitoringRepository.getInstance().setNextTrainLiveData(Resource.loading())
    }

    /**
     * The caller awaits the returned Deferred to get the matching solutions.
     */
    fun findTrainByIdAsync(trainId: String): Deferred<Resource<List<HafasSolution>>> =
        PassengersMonitoringRepository.getInstance().findTrainByIdAsync(viewModelScope, trainId)
}
