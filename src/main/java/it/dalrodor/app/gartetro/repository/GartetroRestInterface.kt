/*
 * Declares the three HTTP calls the repository makes. Retrofit builds the implementation and
 * returns the raw Response, so the caller inspects the status and body.
 */
package it.dalrodor.app.gartetro.repository

import it.dalrodor.app.gartetro.repository.models.GartetroConsentRequestBody
import it.dalrodor.app.gartetro.repository.models.GartetroConsentResponseBody
import it.dalrodor.app.gartetro.repository.models.GartetroSubjectResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface GartetroRestInterface {
    @POST("/consent")
    suspend fun createConsent(@Body body: GartetroConsentRequestBody): Response<GartetroConsentResponseBody>

    /**
     * Retrofit URL-encodes subjectId, so a slash in it does not add a path segment.
     */
    @GET("/subjects/{subject_id}")
    suspend fun getSubjectBySubjectId(@Path("subject_id") subjectId: String): Response<GartetroSubjectResponseBody>

    @GET("/subjects")
    suspend fun getSubjects(): Response<List<GartetroSubjectResponseBody>>
}
