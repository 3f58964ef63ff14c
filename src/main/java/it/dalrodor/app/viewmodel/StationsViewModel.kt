/*
 * Keeps one shared LiveData of station resources and offers filtered, distance-sorted and
 * favourites-first views of it. getStations reloads from TNDataManager only when update is true
 * and otherwise returns the cached value. Both sort methods call getStations first, then write
 * their reordered list back into the same LiveData, so every later call and observer sees that
 * order. Search results instead come back in a new LiveData built from the current snapshot.
 */
package it.dalrodor.app.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.mappers.toStation
import it.dalrodor.app.utils.LocalizationUtils
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody

class StationsViewModel(
    val application: Application,
    val model: StationResponseBody? = null,
    val onCLick: (() -> Unit)? = null
) :
    ViewModel() {

    /**
     * Starts as loading with null data, so the nearest-station and distance-sort paths do nothing
     * until a load sets SUCCESS.
     */
    private val allStations: MutableLiveData<Resource<List<StationResponseBody>>> =
        MutableLiveData(Resource.loading(null))

    fun getFilteredStations(search: String?): LiveData<Resource<List<StationResponseBody>>> {
        if (search.isNullOrEmpty()) {
            return allStations
        } else {
            // Case-insensitive substring match on the current snapshot, so "rom" matches "Roma".
            // If nothing is loaded it falls back to allStations. The returned LiveData is new and
            // does not follow later loads.
            val fillered =
                allStations.value
                    ?.data
                    ?.filter { it.name.contains(search, true) == true }
                    ?: return allStations
            return MutableLiveData(Resource.success(200, fillered))
        }
    }

    fun getNearestStation(context: Context): StationResponseBody? {
        val userPosition = LocalizationUtils.getBestLocation(context)

        if (allStations.value?.status == Status.SUCCESS) {
            // Stations without a location, or any station when the user position is unknown, give
            // null and are dropped before taking the minimum.
            val minDist =
                allStations.value
                    ?.data
                    ?.map {
                        val stationPos = it.location?.location
                        if (stationPos != null && userPosition != null) {
                            userPosition.distanceTo(stationPos)
                        } else
                            null
                    }?.filterNotNull()?.minOrNull()

            return if (minDist != null) {
                // Distances are computed again without dropping nulls so the index lines up with
                // data; with equal distances the first station wins.
                allStations.value?.data?.get(
                    allStations.value!!.data!!.map {
                        val stationPos = it.location?.location
                        if (stationPos != null && userPosition != null) {
                            userPosition.distanceTo(stationPos)
                        } else
                            null
                    }.indexOf(minDist))
            } else null
        } else {
            return null
        }
    }

    fun getStationSortedByDistance(
        update: Boolean,
        context: Context
    ): LiveData<Resource<List<StationResponseBody>>> {
        getStations(update, false)
        val userPosition = LocalizationUtils.getBestLocation(context)

        if (allStations.value?.status == Status.SUCCESS) {
            allStations.value?.data?.let {
                // Null keys sort before any distance, so stations without a location come first.
                // With no user position every key is null and the stable sort keeps the order.
                val stationsSorted = allStations.value?.data?.sortedBy { station ->
                    val stationPos = station.location?.location
                    if (stationPos != null && userPosition != null) {
                        userPosition.distanceTo(stationPos)
                    } else
                        null
                }
                // An empty list leaves the stored value as it was.
                if (stationsSorted?.isNotEmpty() == true) {
                    allStations.value = Resource.success(200, stationsSorted)
                }
            }
        }
        return allStations
    }

    // Favourite stations first, then the remaining ones, each group sorted by name
    fun getStationSortedByFavourite(
        update: Boolean,
        application: Application,
        includeMetaStations: Boolean
    ): LiveData<Resource<List<StationResponseBody>>> {
        getStations(update, includeMetaStations)
        // Favourites come first, sorted by name. The filter below drops duplicates from the rest
        // using the equality of StationResponseBody.
        val favouriteStationList = TNBookmarkManager.getInstance().getFavouriteStations(application)
            .sortedBy { it.name }
            .map { it.toStation() }.toMutableList()

        allStations.value?.data?.filter {
            favouriteStationList.contains(it).not()
        }?.sortedBy { it.name }?.let {
            favouriteStationList.addAll(
                it
            )
        }


        // Always set to SUCCESS, even when no stations were loaded, in which case the list holds
        // only favourites.
        allStations.value = Resource.success(200, favouriteStationList)
        return allStations
    }

    fun getStations(
        update: Boolean,
        includeMetaStations: Boolean
    ): LiveData<Resource<List<StationResponseBody>>> {
        // With update false nothing is fetched and the cached value is returned.
        if (update) {
            val stationArrayList =
                TNDataManager.getInstance().getStationArrayList(includeMetaStations)
            allStations.value =
                Resource.success(200, stationArrayList.map { it.toStation() })
        }

        return allStations
    }
}
