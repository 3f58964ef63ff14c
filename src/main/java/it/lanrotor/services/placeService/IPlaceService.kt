/*
 * Defines suspend lookups of states, provinces and cities that return results wrapped in Resource,
 * either in full or filtered by a name string.
 */
package it.lanrotor.services.placeService

import it.lanrotor.core.models.Resource
import it.lanrotor.services.placeService.model.City
import it.lanrotor.services.placeService.model.Province
import it.lanrotor.services.placeService.model.State
import java.io.Serializable

interface IPlaceService : Serializable {

    suspend fun getStates(): Resource<List<State>>

    suspend fun getProvinces(): Resource<List<Province>>

    suspend fun getCitiesByProvinceId(provinceId: Int) : Resource<List<City>>

    /**
     * The filtered lookups return at most numberOfElement matches, which defaults to 3 when a
     * caller omits it.
     */
    suspend fun getFilteredCitiesByProvinceIdByName(
        provinceID: Int,
        value: String,
        numberOfElement: Int = 3
    ): Resource<List<City>>

    suspend fun getFilteredProvincesByName(value: String, numberOfElement: Int = 3) : Resource<List<Province>>

    suspend fun getFilteredStatesByName(value: String, numberOfElement: Int = 3): Resource<List<State>>
}
