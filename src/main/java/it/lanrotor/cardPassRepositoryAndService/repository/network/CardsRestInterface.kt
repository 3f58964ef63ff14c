/*
 * Declares the Retrofit endpoints for reading phone pass requests and virtual devices and for
 * transferring cards between devices. Each call is a suspend function that returns the raw
 * Response, so callers can check the HTTP status before reading the body. The status, list and
 * transfer calls all take User-Token and Authorization headers, while the pass request call
 * identifies the user through a User-id header instead.
 */
package it.lanrotor.cardPassRepositoryAndService.repository.network

import it.lanrotor.cardPassRepositoryAndService.repository.network.models.TransferCardsRequestBody
import it.lanrotor.cardPassRepositoryAndService.repository.network.models.TransferCardsResponse
import it.lanrotor.cardPassRepositoryAndService.repository.network.models.VirtualDeviceResponse
import it.lanrotor.cardPassRepositoryAndService.repository.network.models.VirtualDeviceStatusResponse
import it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.models.PhonePassRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface CardsRestInterface {

    /**
     * Leading slashes make Retrofit resolve each path against the host root of the base URL,
     * dropping any path segment the base URL carries.
     */
    @GET("/phone-pass-requests")
    suspend fun getPhonePassRequests(
        @Header("User-id") legacySSOUserId: String,
        @Header("Authorization") authorizationToken: String
    ): Response<PhonePassRequest>

    /**
     * Here the device id goes into the URL path, while the list and transfer calls send the same
     * id as a header.
     */
    @GET("/virtual-devices/{AEP-Device-ID}/status")
    suspend fun getVirtualDeviceStatus(
        @Header("User-Token") ssoToken: String,
        @Path("AEP-Device-ID") deviceId: String,
        @Header("Authorization") authorizationToken: String
    ): Response<VirtualDeviceStatusResponse>

    @GET("/virtual-devices")
    suspend fun getVirtualDevices(
        @Header("User-Token") ssoToken: String,
        @Header("AEP-Device-ID") deviceId: String,
        @Header("Authorization") authorizationToken: String
    ): Response<List<VirtualDeviceResponse>>

    @POST("/cards/transfer")
    suspend fun transferCards(
        @Header("User-Token") ssoToken: String,
        @Header("AEP-Device-ID") deviceId: String,
        @Header("Authorization") authorizationToken: String,
        @Body requestBody: TransferCardsRequestBody
    ): Response<List<TransferCardsResponse>>
}
