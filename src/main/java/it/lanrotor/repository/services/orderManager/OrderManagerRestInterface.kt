/*
 * Describes for Retrofit two POSTs to the same order-create endpoint that differ only in how the
 * caller authenticates.
 */
package it.lanrotor.repository.services.orderManager

import it.lanrotor.repository.services.orderManager.models.OrderCreateRequest
import it.lanrotor.repository.services.orderManager.models.StartPayResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface OrderManagerRestInterface {

    /**
     * Sends the token exactly as given in the Authorization header, and adds no prefix here.
     */
    @POST("/order/v2/create")
    suspend fun createOrder(@Header("Authorization") authorizationToken: String, @Body orderCreateRequest: OrderCreateRequest): Response<StartPayResponse>

    @POST("/order/v2/create")
    suspend fun createOrderOldAuthentication(@Header("User-Token") userToken: String?, @Body orderCreateRequest: OrderCreateRequest): Response<StartPayResponse>

}
