/*
 * Declares two suspend calls: one registers a Braintree customer from a payment nonce, and one
 * fetches a Braintree token, each returned wrapped in a Resource.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager.services.paypal

import it.lanrotor.core.models.Resource
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeCreateCustomerResponse
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeTokenResponse
import java.io.Serializable

interface IPaypalService : Serializable {

    suspend fun createNewCustomer(nonce: String): Resource<BrainTreeCreateCustomerResponse>

    suspend fun getPaypalToken(): Resource<BrainTreeTokenResponse>
}
