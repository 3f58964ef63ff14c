/*
 * Declares the two GET calls of the address-validation service. Each returns the raw Response, so
 * the repository can read the HTTP code and the status field itself.
 */
package it.lanrotor.repository.repositories.addressValidation

import it.lanrotor.repository.repositories.addressValidation.models.GoogleAPIsPlaceDetailsResponse
import it.lanrotor.repository.repositories.addressValidation.models.GoogleAPIsValidateAddressResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Address suggestions and place details, in the shape of the Google Places API answers.
 */
interface GoogleAPisAddressValidationRestInterface {

    /**
     * The leading '/' makes Retrofit resolve this path from the host root of the base URL.
     */
    @GET("/google-apis/place/autocomplete")
    suspend fun getAddressPredictions(
        @Query("input") input: String,
        @Query("language") language: String
    ): Response<GoogleAPIsValidateAddressResponse>

    @GET("/google-apis/place/details")
    suspend fun getPlaceDetails(
        @Query("place_id") placeId: String,
        @Query("language") language: String
    ): Response<GoogleAPIsPlaceDetailsResponse>
}
