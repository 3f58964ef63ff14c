/*
 * Stores saved cards from a successful response, using an empty list for a null or empty body, and
 * redraws them; other responses change nothing.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import it.dalrodor.app.model.network.gestpay.UserPaymentToken
import retrofit2.Response

fun SagaPaymentMethodsActivity.updateSavedCards(response: Response<ArrayList<UserPaymentToken>>?) {
    if (response?.isSuccessful == true) {
        hideLoadingDialog()
        val body = response.body()
        savedCards = if (body.isNullOrEmpty()) ArrayList() else body
        setupCardListView()
    }
}
