/*
 * The contract that address-validation callers depend on: both calls suspend and wrap their
 * outcome in NetworkResult.
 */
package it.lanrotor.repository.repositories.addressValidation

import it.lanrotor.core.models.NetworkResult
import it.lanrotor.repository.repositories.addressValidation.models.GoogleAPIsPlaceDetailsResponse
import it.lanrotor.repository.repositories.addressValidation.models.GoogleAPIsPrediction

interface IGoogleAPIsAddressValidationRepository {

    /**
     * Addresses matching the typed text, best first.
     */
    suspend fun getAddressPredictions(input: String, language: String): NetworkResult<List<GoogleAPIsPrediction>>

    /**
     * Looks up one place by id; the shown implementation passes language through to the service
     * unchanged.
     */
    suspend fun getPlaceDetails(placeId: String, language: String): NetworkResult<GoogleAPIsPlaceDetailsResponse>
}
