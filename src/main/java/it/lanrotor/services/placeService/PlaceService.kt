/*
 * Serves states, provinces and cities from PlaceRepository and keeps them in memory, so repeated
 * calls skip the repository. States and provinces arrive together in one response, which getStates
 * and getProvinces both read from a single shared cache. Cities are cached per province ID. Each
 * filtered lookup calls its unfiltered counterpart, keeps names that contain the query ignoring
 * case, and truncates the result. Failed fetches are never stored, so the next call asks the
 * repository again.
 */
package it.lanrotor.services.placeService

import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.repositories.place.PlaceRepository
import it.lanrotor.repository.repositories.place.models.StatesAndProvincesResponse
import it.lanrotor.services.placeService.model.City
import it.lanrotor.services.placeService.model.Province
import it.lanrotor.services.placeService.model.State
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlaceService @Inject constructor(private val placeRepository: PlaceRepository) : IPlaceService {

    /**
     * Holds cities per province ID. Only getCitiesByProvinceId writes to it, and only after a
     * successful fetch.
     */
    private val provinceIDCitiesMap: HashMap<Int, List<City>> =
        HashMap() //Map between provinceID and List of Cities

    private var provincesAndState: StatesAndProvincesResponse? =
        null  //Cache of states and provinces, stored all together since the repository returns them in one response

    /**
     * On a cache hit this returns a fresh success with code 200 instead of the original repository
     * code. On a miss it fetches, stores the data only when the status is SUCCESS, and hands back
     * the repository resource unchanged in either case.
     */
    private suspend fun getStateAndProvinces(): Resource<StatesAndProvincesResponse> {
        val stateAndProvincesCache: StatesAndProvincesResponse? = provincesAndState
        if (stateAndProvincesCache != null) {
            return Resource.success(200, data = stateAndProvincesCache)
        }

        val provinceResource: Resource<StatesAndProvincesResponse> =
            placeRepository.getStateAndProvinces()

        if (provinceResource.status == Status.SUCCESS) {
            provincesAndState = provinceResource.data
            return provinceResource
        }
        return provinceResource
    }

    override suspend fun getProvinces(): Resource<List<Province>> {

        val provinceResource = getStateAndProvinces()

        if (provinceResource.status == Status.SUCCESS) {
            // The !! relies on a SUCCESS resource carrying non-null data. Each raw entry of the
            // shared response is wrapped in a Province.
            val provinces: List<Province> = provinceResource.data!!.provinces.map {
                Province(it)
            }
            return Resource.success(200, data = provinces)
        }
        // A new error is built because the incoming resource carries the combined response type,
        // not List<Province>, so it cannot be returned as it stands.
        return Resource.error(code = provinceResource.code, data = null, message = provinceResource.message)
    }

    override suspend fun getStates(): Resource<List<State>> {

        val stateResource = getStateAndProvinces()
        if (stateResource.status == Status.SUCCESS) {
            val states: List<State> = stateResource.data!!.states.map {
                State(it)
            }
            return Resource.success(200, data = states)
        }
        return Resource.error(code = stateResource.code, data = null, message = stateResource.message)
    }

    override suspend fun getCitiesByProvinceId(provinceId: Int): Resource<List<City>> {

        // An empty cached list counts as a miss. If province 7 is cached as an empty list, every
        // call for 7 queries the repository again.
        if (provinceIDCitiesMap[provinceId]?.isNotEmpty() == true) {
            return Resource.success(200, data = provinceIDCitiesMap[provinceId])
        } else {
            val cityResource = placeRepository.getCitiesByProvinceId(provinceId)
            if (cityResource.status == Status.SUCCESS) {
                val cities: MutableList<City> = mutableListOf()
                cityResource.data!!.forEach {
                    cities.add(City(it))
                }
                // Stored before returning, so later calls with the same ID, including the filtered
                // lookup, hit the cache.
                provinceIDCitiesMap[provinceId] = cities
                return Resource.success(200, data = provinceIDCitiesMap[provinceId])
            } else {
                return Resource.error(code = cityResource.code, data = null, message = cityResource.message)
            }
        }
    }

    override suspend fun getFilteredCitiesByProvinceIdByName(
        provinceID: Int,
        value: String,
        numberOfElement: Int
    ): Resource<List<City>> {

        val citiesByProvinceIDResource = getCitiesByProvinceId(provinceID)

        if (citiesByProvinceIDResource.status == Status.SUCCESS) {
            // Filtering keeps the cached order. With cities Roma, Fiumicino and Romano and the
            // value "rom", the matches are Roma and Romano, and numberOfElement 1 leaves only
            // Roma. An empty value matches every name, so the first numberOfElement cities are
            // returned. Kotlin's take throws when given a negative count.
            return Resource.success(citiesByProvinceIDResource.code, data = citiesByProvinceIDResource.data!!.filter {
                it.name.contains(value, ignoreCase = true)
            }.take(numberOfElement))
        } else {
            // The error already has the List<City> type, so it is passed through unchanged.
            return citiesByProvinceIDResource
        }

    }

    override suspend fun getFilteredProvincesByName(value: String, numberOfElement: Int): Resource<List<Province>> {

        val provincesResource = getProvinces()

        if (provincesResource.status == Status.SUCCESS) {
            // The same substring filter and truncation as the city lookup, applied to the cached
            // provinces.
            return Resource.success(provincesResource.code, data = provincesResource.data!!.filter {
                it.name.contains(value, ignoreCase = true)
            }.take(numberOfElement))
        } else {
            return provincesResource
        }

    }

    override suspend fun getFilteredStatesByName(value: String, numberOfElement: Int): Resource<List<State>> {

        val statesResource = getStates()

        if (statesResource.status == Status.SUCCESS) {
            // The same substring filter and truncation, applied to the cached states.
            return Resource.success(statesResource.code, data = statesResource.data!!.filter {
                it.name.contains(value, ignoreCase = true)
            }.take(numberOfElement))
        } else {
            return statesResource
        }

    }
}
