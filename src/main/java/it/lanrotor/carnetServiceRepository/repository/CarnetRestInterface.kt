/*
 * Declares the Retrofit endpoints for carnets: listing them with GET /carnet and detaching one
 * with POST /detach/carnet. Each exists in a current form that sends an Authorization header and a
 * deprecated form that sends a nullable User-Token instead. Every call suspends and returns a
 * Response, so callers must check the HTTP status before using the body.
 */
package it.lanrotor.carnetServiceRepository.repository

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface CarnetRestInterface {

  @GET("/carnet")
  suspend fun getAllCarnet(
      @Header("Authorization") authorizationToken: String,
      @Header("Device-Token") deviceToken: String,
  ): Response<List<CarnetResponseBody>>

  @POST("/detach/carnet")
  suspend fun detachCarnet(
      @Header("Authorization") authorizationToken: String,
      @Header("Device-Token") deviceToken: String,
      @Body detachRequestBody: DetachRequestBody,
  ): Response<CarnetResponseBody>

  /**
   * Same GET /carnet path as getAllCarnet; only the headers differ.
   */
  @Deprecated(message = "use getAllCarnets")
  @GET("/carnet")
  suspend fun getAllCarnetOldAuthentication(
      @Header("Device-Token") deviceToken: String,
      @Header("User-Token") userToken: String?,
  ): Response<List<CarnetResponseBody>>

  @Deprecated(message = "use detachCarnet")
  @POST("/detach/carnet")
  suspend fun detachCarnetOldAuthentication(
      @Header("Device-Token") deviceToken: String,
      @Header("User-Token") userToken: String?,
      @Body detachRequestBody: DetachRequestBody,
  ): Response<CarnetResponseBody>
}
