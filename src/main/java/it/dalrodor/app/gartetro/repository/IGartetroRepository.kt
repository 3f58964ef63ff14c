/*
 * Lets callers use the consent and subject calls without depending on the Retrofit layer. In
 * GartetroRepository each result holds a body, an HTTP error code and message, or a caught
 * exception.
 */
package it.dalrodor.app.gartetro.repository

import it.dalrodor.app.gartetro.repository.models.GartetroConsentRequestBody
import it.dalrodor.app.gartetro.repository.models.GartetroConsentResponseBody
import it.dalrodor.app.gartetro.repository.models.GartetroSubjectResponseBody
import it.lanrotor.core.models.NetworkResult

interface IGartetroRepository {
    suspend fun createConsent(consent: GartetroConsentRequestBody): NetworkResult<GartetroConsentResponseBody>
    suspend fun getAllRemoteSubjects(): NetworkResult<List<GartetroSubjectResponseBody>>
    suspend fun getRemoteSubjectBySubjectId(subjectId: String): NetworkResult<GartetroSubjectResponseBody>
}
