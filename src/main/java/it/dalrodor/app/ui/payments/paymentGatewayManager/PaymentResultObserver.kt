/*
 * Routes the result of starting a payment back into SagaPaymentMethodsActivity. On success it
 * stores the order id on the activity and passes the StartPayResponse to the handler for the
 * provider held by the payment view model. On error it shows either the error screen or a dialog
 * built from the response code. Loading results do nothing.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.services.orderManager.models.PaymentProviderType
import it.lanrotor.repository.services.orderManager.models.StartPayResponse

internal class PaymentResultObserver(
    private val activity: SagaPaymentMethodsActivity
): (Resource<*>) -> Unit {

    override fun invoke(payResponse: Resource<*>) {
        when (payResponse.status) {
            Status.LOADING -> {
            }
            Status.SUCCESS -> {
                // The cast throws unless data is a StartPayResponse; a null orderID is stored as
                // the fallback text.
                activity.orderId = (payResponse.data as StartPayResponse).orderID ?: "Order-Id not available"
                if (activity.orderId == null) activity.orderId = "Order-Id not available"
                // Providers not listed here fall through to the empty branch, so nothing further
                // happens for them.
                when (activity.paymentViewModel.paymentProvider) {
                    PaymentProviderType.UNICREDIT -> activity.payUnicredit(payResponse.data!! as StartPayResponse)
                    PaymentProviderType.SCALAPAY -> activity.payScalapay(payResponse.data!! as StartPayResponse)
                    PaymentProviderType.GESTPAY_CC -> activity.checkGestpayPaymentResult( payResponse.data!! as StartPayResponse)
                    PaymentProviderType.SATISPAY -> activity.paySatispay(payResponse.data!! as StartPayResponse)
                    PaymentProviderType.BRAINTREE -> activity.checkBrainTreeResponse(payResponse.data!! as StartPayResponse)
                    PaymentProviderType.NONE -> activity.showConfirmation()
                    else -> {
                    }
                }
            }
            Status.ERROR -> if (activity.paymentViewModel.paymentProvider == PaymentProviderType.NONE) {
                activity.hideLoadingDialog()
                activity.showErrorScreen(null)
            } else {
                // The result is a pair of string resource ids, resolved below into the dialog's
                // two texts.
                val errorCode = activity.paymentViewModel.manageErrorCode(payResponse.code)
                activity.showErrorDialog(activity.getString(errorCode.first), activity.getString(errorCode.second))
                // The save-method switch is turned off after a failed payment.
                activity.binding.swSaveMethod.isChecked = false
                activity.hideLoadingDialog()
            }
        }
    }
}
