/*
 * Carries the payment provider, selected card token, invoice data and user contact details under
 * the Gson field names given. The paymentProvider property wraps the serialized backing field, so
 * setting the provider through it also writes the provider's value into the invoice's payment
 * method.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager.models

import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.services.orderManager.models.PaymentProviderType
import it.lanrotor.repository.services.orderManager.models.SagaInvoiceData
import it.lanrotor.repository.services.orderManager.models.UserContactDetails
import java.io.Serializable

data class FlowManagerCreateRequestBody(
    @SerializedName("payment_provider")
    var _paymentProvider: PaymentProviderType,
    @SerializedName("selected_card_token")
    var selectedCardToken : CardToken? = null,
    @SerializedName("invoice_data")
    var invoiceData: SagaInvoiceData? = null,
    @SerializedName("user_data")
    var userContactDetails: UserContactDetails? = null,
) : Serializable {
    // Keeps the invoice's payment method in sync with the selected provider
    var paymentProvider: PaymentProviderType
        get() = _paymentProvider
        set(value) {
            _paymentProvider = value
            // Skipped when invoiceData is null; values passed to the constructor, or written
            // straight to _paymentProvider, are not copied into the invoice.
            invoiceData?.paymentMethod = value.value
        }
}
