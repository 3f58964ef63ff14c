/*
 * Contract for loading geographic data, the state and province list and the cities of one
 * province, each wrapped in a Resource.
 */
package it.lanrotor.repository.repositories.place

import it.lanrotor.core.models.Resource
import it.lanrotor.repository.repositories.place.models.CityResponse
import it.lanrotor.repository.repositories.place.models.StatesAndProvincesResponse

interface IPlaceRepository {
    suspend fun getStateAndProvinces(): Resource<StatesAndProvincesResponse>
    suspend fun getCitiesByProvinceId(provinceId: Int): Resource<List<CityResponse>>
}
