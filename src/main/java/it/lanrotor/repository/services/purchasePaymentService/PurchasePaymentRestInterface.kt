/*
 * Retrofit declarations for the payment endpoints: a GET for a token and a POST for a customer,
 * each declared twice against the same path. Within each pair the methods differ only in the
 * header that carries the credential, Authorization or User-Token. The POST methods send the
 * request object as the body.
 */
package it.lanrotor.repository.services.purchasePaymentService

import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeCreateCustomerRequest
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeCreateCustomerResponse
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeTokenResponse
import java.io.Serializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface PurchasePaymentRestInterface : Serializable {
    
    /**
     * The leading slash resolves the path from the host root, so any path segment in the base URL
     * is dropped.
     */
    @GET("/purchase-payment-service/braintree/token")
    suspend fun getBrainTreeToken(
        @Header("Authorization") authorizationToken: String,
    ): Response<BrainTreeTokenResponse>
    
    @POST("/purchase-payment-service/braintree/customer")
    suspend fun createCustomer(
        @Header("Authorization") authorizationToken: String,
        @Body createCustomerBody: BrainTreeCreateCustomerRequest
    ): Response<BrainTreeCreateCustomerResponse>
    
    @GET("/purchase-payment-service/braintree/token")
    suspend fun getBrainTreeTokenOldAuthentication(
        @Header("User-Token") userToken: String
    ): Response<BrainTreeTokenResponse>
    
    @POST("/purchase-payment-service/braintree/customer")
    suspend fun createCustomerOldAuthentication(
        @Header("User-Token") userToken: String,
        @Body createCustomerBody: BrainTreeCreateCustomerRequest
    ): Response<BrainTreeCreateCustomerResponse>
}
