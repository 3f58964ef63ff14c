/*
 * Wraps the injected Retrofit interface so that each call returns a result object instead of
 * throwing. Every method awaits one HTTP call and checks isSuccessful on the response. Success
 * maps to the parsed body, and any other status maps to the status code and message. The
 * NetworkResult methods turn any thrown exception into NetworkException, while the Resource
 * methods turn it into an error with code 400 and no message.
 */
package it.lanrotor.repository.services.purchasePaymentService

import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeCreateCustomerRequest
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeCreateCustomerResponse
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeTokenResponse
import javax.inject.Inject

class PurchasePaymentRepository @Inject constructor(
    private val purchasePaymentRestInterface: PurchasePaymentRestInterface
) : IPurchasePaymentRepository {
    
    override suspend fun getBrainTreeToken(authorizationToken: String): NetworkResult<BrainTreeTokenResponse> {
        return try {
            purchasePaymentRestInterface.getBrainTreeToken(authorizationToken).run {
                if (isSuccessful) {
                    // A successful response with no body makes the !! throw, and the catch below
                    // turns that into NetworkException.
                    NetworkResult.NetworkSuccess(body()!!)
                } else {
                    // A 401 response, for example, becomes NetworkError(401, message()), which
                    // keeps the HTTP reason phrase.
                    NetworkResult.NetworkError(code(), message())
                }
            }
        } catch (e: Exception) {
            NetworkResult.NetworkException(e)
        }
    }
    
    override suspend fun createNewCostumer(
        authorizationToken: String,
        nonce: String
    ): NetworkResult<BrainTreeCreateCustomerResponse> {
        return try {
            purchasePaymentRestInterface.createCustomer(
                authorizationToken,
                BrainTreeCreateCustomerRequest(nonce)
            ).run {
                if (isSuccessful) {
                    NetworkResult.NetworkSuccess(body()!!)
                } else {
                    NetworkResult.NetworkError(code(), message())
                }
            }
        } catch (e: Exception) {
            NetworkResult.NetworkException(e)
        }
    }
    
    override suspend fun getBrainTreeTokenOldAuthentication(userToken: String): Resource<BrainTreeTokenResponse> {
        return try {
            purchasePaymentRestInterface.getBrainTreeTokenOldAuthentication(userToken).run {
                if (isSuccessful) {
                    Resource.success(code(), body()!!)
                } else {
                    Resource.error(code(), null, message())
                }
            }
        } catch (e: Exception) {
            // Network failures and parse errors both end here, so callers see 400 even when no
            // response was received.
            Resource.error(400, null, null)
        }
    }
    
    override suspend fun createNewCostumerOldAuthentication(
        userToken: String,
        nonce: String
    ): Resource<BrainTreeCreateCustomerResponse> {
        return try {
            purchasePaymentRestInterface.createCustomerOldAuthentication(
                userToken,
                BrainTreeCreateCustomerRequest(nonce)
            ).run {
                if (isSuccessful) {
                    // Unlike the token call, the body is passed without !!, so a successful
                    // response with an empty body yields success with null data.
                    Resource.success(code(), body())
                } else {
                    Resource.error(code(), null, message())
                }
            }
        } catch (e: Exception) {
            Resource.error(400, null, null)
        }
    }
}
