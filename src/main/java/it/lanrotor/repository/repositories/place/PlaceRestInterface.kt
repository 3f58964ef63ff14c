/*
 * Retrofit endpoints for geographic data. They return the raw Response so the repository can read
 * the status code before the body.
 */
package it.lanrotor.repository.repositories.place

import it.lanrotor.repository.repositories.place.models.CityResponse
import it.lanrotor.repository.repositories.place.models.StatesAndProvincesResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PlaceRestInterface {

    @GET("/custom/geo/states_and_provinces")
    suspend fun getStatesAndProvinces(
    ): Response<StatesAndProvincesResponse>


    /**
     * The province id is sent as the province_id query parameter.
     */
    @GET("/custom/geo/cities")
    suspend fun getCitiesByProvinceId(
        @Query("province_id") provinceId: Int
    ): Response<List<CityResponse>>
}
