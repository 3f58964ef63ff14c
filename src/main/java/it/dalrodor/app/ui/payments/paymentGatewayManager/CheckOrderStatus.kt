/*
 * Polls the order's payment status until it is no longer pending or the retries run out, then, on
 * the main thread, closes the loading dialog and shows either the confirmation or an error screen.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import it.dalrodor.app.ui.payments.paymentGatewayManager.models.PaymentStatus
import it.lanrotor.core.models.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private fun isOrderSettled(status: NetworkResult<PaymentStatus>) =
    status is NetworkResult.NetworkSuccess && status.data.status != PaymentStatus.Status.PENDING

suspend fun SagaPaymentMethodsActivity.checkOrderStatus() {
    // Poll every 2 seconds while the order is still pending, at most 10 more times
    var tries = 0
    var orderStatus = paymentViewModel.getOrderStatus(orderId)
    // At most 11 requests over about 20 seconds; failed requests are retried as unsettled.
    while (!isOrderSettled(orderStatus) && tries < 10) {
        delay(2000)
        orderStatus = paymentViewModel.getOrderStatus(orderId)
        tries++
    }
    withContext(Dispatchers.Main) {
        hideLoadingDialog()
        // An order still pending after the last try ends here as an error.
        when (orderStatus) {
            is NetworkResult.NetworkSuccess -> {
                when (orderStatus.data.status) {
                    PaymentStatus.Status.ACCEPTED -> showConfirmation()
                    PaymentStatus.Status.FAILED -> showErrorScreen(null)
                    else -> showErrorScreen(null)
                }
            }
            else -> showErrorScreen(null)
        }
    }
}
