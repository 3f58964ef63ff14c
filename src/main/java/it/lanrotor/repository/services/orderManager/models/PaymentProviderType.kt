/*
 * Lists the payment providers an order can name, each written and read by Gson as its lowercase
 * string.
 */
package it.lanrotor.repository.services.orderManager.models

import com.google.gson.annotations.SerializedName

enum class PaymentProviderType(val value: String) {
    @SerializedName("unicredit")
    UNICREDIT("unicredit"),

    @SerializedName("satispay")
    SATISPAY("satispay"),

    @SerializedName("scalapay")
    SCALAPAY("scalapay"),

    /**
     * Braintree.
     */
    @SerializedName("braintree")
    BRAINTREE("braintree"),

    /**
     * No payment.
     */
    @SerializedName("none")
    NONE("none"),

    /**
     * Credit Card Gestpay.
     */
    @SerializedName("gestpay-cc")
    GESTPAY_CC("gestpay-cc")
}
