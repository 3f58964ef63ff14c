/*
 * First step of the payment screen: it offers login if needed and logs the screen, then either
 * pays at once with no provider when no payment is required, or builds the card choice UI.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager

import it.lanrotor.repository.services.orderManager.models.PaymentProviderType

suspend fun SagaPaymentMethodsActivity.handleAutomaticPaymentOrSetupPaymentInfo() {
    showLoginIfNeeded()
    analytics.sendScreenName("Metodo di pagamento")

    if (!paymentViewModel.isPaymentRequired) {
        showLoadingDialog()
        hideAll()
        paymentViewModel.setPaymentInfo(
            PaymentProviderType.NONE,
            SagaPaymentMethodsActivity.Companion.PaymentMethod.NONE,
            null
        )
        startPayment(payment = null)
    } else {
        setupToolbar()
        prepareCardList()
        setListeners()
    }
}
