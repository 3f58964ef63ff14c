/*
 * Turns each REST call into a Resource that callers can check without catching exceptions. A
 * successful response keeps its status code and body. A non-successful response keeps its code
 * with a fixed message. Any thrown exception becomes an error with code 400 and no message.
 */
package it.lanrotor.repository.repositories.place

import it.lanrotor.core.models.Resource
import it.lanrotor.repository.repositories.place.models.CityResponse
import it.lanrotor.repository.repositories.place.models.StatesAndProvincesResponse

import javax.inject.Inject

class PlaceRepository @Inject constructor(
    private val placeRestInterface: PlaceRestInterface
) : IPlaceRepository {
    override suspend fun getCitiesByProvinceId(provinceId: Int): Resource<List<CityResponse>> {
        return try {
            val response = placeRestInterface.getCitiesByProvinceId(provinceId)
            if (response.isSuccessful) {
                // body() can be null even when the call succeeds, and it is passed on unchanged.
                Resource.success(response.code(), response.body())
            } else {
                Resource.error(response.code(), null, "States and provinces error")
            }
        } catch (e: Exception) {
            // Network or parsing failures report code 400, so by code alone they look the same as
            // an HTTP 400 from the server.
            Resource.error(400, null, null)
        }
    }

    override suspend fun getStateAndProvinces(): Resource<StatesAndProvincesResponse> {
        return try {
            val response = placeRestInterface.getStatesAndProvinces()
            if (response.isSuccessful) {
                Resource.success(response.code(), response.body())
            } else {
                Resource.error(response.code(), null, "States and provinces error")
            }
        } catch (e: Exception) {
            Resource.error(400, null, null)
        }
    }
}
