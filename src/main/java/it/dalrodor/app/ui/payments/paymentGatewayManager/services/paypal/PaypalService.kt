/*
 * Fetches Braintree data for the current user by choosing between two authentication routes. Both
 * methods first ask the SSO service for a user token. If that call did not fail, the token goes to
 * the repository's old-authentication variant, and its Resource is returned unchanged. If the call
 * failed with the SSO service's NEW_LOGIN code, an authorization token is fetched instead, and the
 * newer repository call's NetworkResult is mapped to a Resource. Any other SSO failure, a failed
 * authorization, or a network error or exception gives Resource.error with code 500 and no data.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager.services.paypal

import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.services.purchasePaymentService.IPurchasePaymentRepository
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeCreateCustomerResponse
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeTokenResponse
import it.lanrotor.sso.service.ISSOService
import javax.inject.Inject

class PaypalService @Inject constructor(
    private val purchasePaymentRepository: IPurchasePaymentRepository,
    private val authenticationService: IAuthenticationService,
    private val ssoService: ISSOService
) : IPaypalService {

    override suspend fun createNewCustomer(nonce: String): Resource<BrainTreeCreateCustomerResponse> {
        val ssoResponse = ssoService.getUserToken()

        // Every status other than ERROR takes this branch, and the token is cast from data with no
        // further check, so a null or non-String data makes the cast throw.
        if (ssoResponse.status != Status.ERROR) {
            return purchasePaymentRepository.createNewCostumerOldAuthentication(
                ssoResponse.data as String,
                nonce
            )
        } else if (ssoResponse.code == ssoService.NEW_LOGIN) {

            val authResult = authenticationService.getAuthorizationToken()
            // Returning here, before getOrThrow, stops a failed Result from throwing out of this
            // suspend call.
            if (!authResult.isSuccess) {
                return Resource.error(500, null, null)
            }
            val response = purchasePaymentRepository.createNewCostumer(authResult.getOrThrow(), nonce)
            // Only NetworkSuccess keeps its data, re-tagged with code 200; both failure kinds drop
            // their details and become 500.
            return when (response) {
                is NetworkResult.NetworkSuccess -> Resource.success(
                    code = 200,
                    data = response.data,
                )
                is NetworkResult.NetworkException -> Resource.error(500, null, null)
                is NetworkResult.NetworkError -> Resource.error(500, null, null)
            }
        } else {
            return Resource.error(500, null, null)
        }
    }

    override suspend fun getPaypalToken(): Resource<BrainTreeTokenResponse> {
        val ssoResponse = ssoService.getUserToken()

        if (ssoResponse.status != Status.ERROR) {
            return purchasePaymentRepository.getBrainTreeTokenOldAuthentication(ssoResponse.data as String)

        } else if (ssoResponse.code == ssoService.NEW_LOGIN) {

            val authResult = authenticationService.getAuthorizationToken()
            if (!authResult.isSuccess) {
                return Resource.error(500, null, null)
            }
            val response = purchasePaymentRepository.getBrainTreeToken(authResult.getOrThrow())
            return when (response) {
                is NetworkResult.NetworkSuccess -> Resource.success(
                    code = 200,
                    data = response.data,
                )
                is NetworkResult.NetworkException -> Resource.error(500, null, null)
                is NetworkResult.NetworkError -> Resource.error(500, null, null)
            }
        } else {
            return Resource.error(500, null, null)
        }
    }
}
