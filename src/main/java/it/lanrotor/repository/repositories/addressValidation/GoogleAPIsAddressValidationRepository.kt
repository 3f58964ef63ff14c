/*
 * Turns Retrofit responses of the address-validation service into NetworkResult values, and every
 * error keeps the HTTP code. Both methods check in one order: first a failed response or missing
 * body, then the status field inside the body. Any thrown exception becomes NetworkException.
 */
package it.lanrotor.repository.repositories.addressValidation

import it.lanrotor.core.models.NetworkResult
import it.lanrotor.repository.repositories.addressValidation.models.GoogleAPIsPlaceDetailsResponse
import it.lanrotor.repository.repositories.addressValidation.models.GoogleAPIsPrediction

/**
 * The Places answers carry their own status: only "OK" and "ZERO_RESULTS" count as answers, any
 * other status is an error with that status as message.
 */
class GoogleAPIsAddressValidationRepository(
    private val restInterface: GoogleAPisAddressValidationRestInterface
) : IGoogleAPIsAddressValidationRepository {

    override suspend fun getAddressPredictions(
        input: String,
        language: String
    ): NetworkResult<List<GoogleAPIsPrediction>> = try {
        val response = restInterface.getAddressPredictions(input, language)
        val body = response.body()
        when {
            // This check comes first, so a failed HTTP response never reaches the status checks. A
            // successful response without a body also lands here, with the HTTP message.
            !response.isSuccessful || body == null -> NetworkResult.NetworkError(response.code(), response.message())
            // Example: HTTP 200 with status "X" matches neither status below and gives
            // NetworkError(200, "X").
            body.status == STATUS_OK -> NetworkResult.NetworkSuccess(body.predictions)
            // Returns an empty list rather than reading body.predictions, so "no match" is a
            // success with no items.
            body.status == STATUS_ZERO_RESULTS -> NetworkResult.NetworkSuccess(emptyList())
            else -> NetworkResult.NetworkError(response.code(), body.status)
        }
    } catch (e: Exception) {
        // The exception is returned, not rethrown, so callers only match on the result.
        NetworkResult.NetworkException(e)
    }

    override suspend fun getPlaceDetails(
        placeId: String,
        language: String
    ): NetworkResult<GoogleAPIsPlaceDetailsResponse> = try {
        val response = restInterface.getPlaceDetails(placeId, language)
        val body = response.body()
        when {
            !response.isSuccessful || body == null -> NetworkResult.NetworkError(response.code(), response.message())
            // Only OK counts here, so a details answer with status ZERO_RESULTS falls to the error
            // branch.
            body.status == STATUS_OK -> NetworkResult.NetworkSuccess(body)
            else -> NetworkResult.NetworkError(response.code(), body.status)
        }
    } catch (e: Exception) {
        NetworkResult.NetworkException(e)
    }

    private companion object {
        const val STATUS_OK = "OK"
        const val STATUS_ZERO_RESULTS = "ZERO_RESULTS"
    }
}
