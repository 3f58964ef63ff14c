/*
 * Checks the store's out-of-order status against requested product paths. Both methods fetch the
 * status list from the store repository and return the first entry whose paths overlap the
 * request, or an error resource when the call fails. The suspend version turns enum values into
 * strings first. The legacy version takes strings and delivers its result through live data that
 * starts in a loading state.
 */
package it.lanrotor.services.sellingBlock

import androidx.lifecycle.MutableLiveData
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.ServiceManager
import it.lanrotor.repository.services.store.ISellingBlockRepository
import it.lanrotor.repository.services.store.models.OutOfOrderEndpoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SellingBlockService @Inject
constructor(val serviceManager: ServiceManager) : ISellingBlockService {
    // Obtained once at construction from the service manager and shared by both methods.
    private val storeService: ISellingBlockRepository =
        serviceManager.initStoreService().storeService

    override suspend fun isBlockActiveOnPaths(paths: List<BlockableProducts>): Resource<OutOfOrderEndpoint> {
        return when (val result = storeService.getStoreStatus()) {
            is NetworkResult.NetworkSuccess -> {
                // Compares by the enum's string value, e.g. TICKETS_ALL matches an endpoint path
                // "all-tickets".
                val pathsToCheck = paths.map { it.value }
                val outOfOrder =
                    result.data.find { outOfOrderEndpoint ->
                        outOfOrderEndpoint.path?.any { pathsToCheck.contains(it) } == true
                    }
                // Data is null when no endpoint matches, so a success result alone does not mean a
                // block is active.
                Resource.success(data = outOfOrder)
            }
            is NetworkResult.NetworkException -> {
                Resource.error()
            }
            is NetworkResult.NetworkError -> {
                Resource.error(code = result.code, message = result.message)
            }
        }
    }

    @Deprecated("")
    override fun isBlockActiveOnPathsLegacy(paths: List<String>): MutableLiveData<Resource<OutOfOrderEndpoint>> {
        val data: MutableLiveData<Resource<OutOfOrderEndpoint>> = MutableLiveData(Resource.loading())

        // The fetch runs on the IO dispatcher, and the value is set on Main because LiveData.value
        // must be assigned on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val res = storeService.getStoreStatus()
            withContext(Dispatchers.Main) {
                data.value =
                    when (res) {
                        is NetworkResult.NetworkSuccess -> {
                            val fm =
                                res.data.find { p ->
                                    p.path?.any { paths.contains(it) } == true
                                }
                            Resource.success(data = fm)
                        }
                        is NetworkResult.NetworkException -> {
                            Resource.error()
                        }
                        is NetworkResult.NetworkError -> {
                            Resource.error(code = res.code, message = res.message)
                        }
                    }
            }
        }
        return data
    }
}
