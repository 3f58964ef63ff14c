/*
 * Runs the consent and subject requests through the injected Retrofit interface and turns each
 * outcome into a NetworkResult, so callers branch on a value instead of catching errors. Every
 * method follows the same path. A 2xx response becomes NetworkSuccess with the parsed body, any
 * other status becomes NetworkError with the HTTP code and message, and a thrown exception becomes
 * NetworkException. Nothing is kept between calls.
 */
package it.dalrodor.app.gartetro.repository

import it.dalrodor.app.gartetro.repository.models.GartetroConsentRequestBody
import it.dalrodor.app.gartetro.repository.models.GartetroConsentResponseBody
import it.dalrodor.app.gartetro.repository.models.GartetroSubjectResponseBody
import it.lanrotor.core.models.NetworkResult

import javax.inject.Inject

class GartetroRepository @Inject constructor(private val restInterface: GartetroRestInterface): IGartetroRepository {
    /**
     * Transport or parsing exceptions are caught here and become NetworkException.
     */
    override suspend fun createConsent(consent: GartetroConsentRequestBody): NetworkResult<GartetroConsentResponseBody> {
        val result: NetworkResult<GartetroConsentResponseBody> = try {
            val response = restInterface.createConsent(body = consent)
            // Success needs both checks: a 2xx reply with no body, such as 204, becomes
            // NetworkError carrying that 2xx code.
            if (response.isSuccessful && response.body() != null) {
                NetworkResult.NetworkSuccess(response.body()!!)
            } else {
                NetworkResult.NetworkError(response.code(), response.message())
            }
        } catch (exception: Exception) {
            NetworkResult.NetworkException(exception)
        }
        return result
    }

    override suspend fun getAllRemoteSubjects(): NetworkResult<List<GartetroSubjectResponseBody>> {
        // An empty JSON array yields NetworkSuccess with an empty list.
        val result: NetworkResult<List<GartetroSubjectResponseBody>> = try {
            val response = restInterface.getSubjects()
            if (response.isSuccessful) {
                NetworkResult.NetworkSuccess(response.body()!!)
            } else {
                NetworkResult.NetworkError(response.code(), response.message())
            }
        } catch (exception: Exception) {
            NetworkResult.NetworkException(exception)
        }
        return result
    }

    override suspend fun getRemoteSubjectBySubjectId(subjectId: String): NetworkResult<GartetroSubjectResponseBody> {
        val result: NetworkResult<GartetroSubjectResponseBody> = try {
            // A 404 for an unknown id arrives as NetworkError(404, message), not as an exception.
            val response = restInterface.getSubjectBySubjectId(subjectId = subjectId)
            if (response.isSuccessful) {
                NetworkResult.NetworkSuccess(response.body()!!)
            } else {
                NetworkResult.NetworkError(response.code(), response.message())
            }
        } catch (exception: Exception) {
            NetworkResult.NetworkException(exception)
        }
        return result
    }
}
