/*
 * Contract for fetching a token and for creating a customer from a nonce, each in two forms. One
 * form takes an authorization token and returns NetworkResult, and the other takes a user token
 * and returns Resource, so callers choose the credential and result type together.
 */
package it.lanrotor.repository.services.purchasePaymentService

import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeCreateCustomerResponse
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeTokenResponse
import java.io.Serializable

interface IPurchasePaymentRepository : Serializable {
    suspend fun getBrainTreeToken(authorizationToken: String): NetworkResult<BrainTreeTokenResponse>
    suspend fun createNewCostumer(authorizationToken: String, nonce: String): NetworkResult<BrainTreeCreateCustomerResponse>
    suspend fun getBrainTreeTokenOldAuthentication(userToken: String): Resource<BrainTreeTokenResponse>
    suspend fun createNewCostumerOldAuthentication(userToken: String, nonce: String): Resource<BrainTreeCreateCustomerResponse>
}
