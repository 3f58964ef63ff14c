/*
 * Request body for starting a payment on an order, with a provider key, free-form extras and
 * optional invoice data.
 */
package it.dalrodor.app.model.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PaymentStartRequestBody(
    @SerializedName("order_id") val orderId: String,
    paymentProvider: String,
    @SerializedName("extra") var extra: HashMap<String, Any> = HashMap(),
    @SerializedName("invoice_data") var invoiceData: InvoiceDataRequestBody? = null
) : Serializable {

    /**
     * A later assignment also copies the value into the invoice data's payment method, when
     * invoice data is present. The constructor's initial value does not pass through this setter.
     */
    @SerializedName("payment_provider")
    var paymentProvider: String = paymentProvider
        set(value) {
            field = value
            invoiceData?.paymentMethod = value
        }


    /**
     * Provider key strings for use as paymentProvider.
     */
    companion object {
        val CREDITCARD = "gestpay-cc"
        val PAYPAL = "gestpay-paypal"
        val UNICREDIT = "unicredit"
        val SATISPAY = "satispay"
        val SCALAPAY = "scalapay"
    }
}
