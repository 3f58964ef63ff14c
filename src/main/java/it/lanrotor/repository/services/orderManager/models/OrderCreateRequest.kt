/*
 * Holds the body of an order-creation request, with each field mapped to a snake_case JSON key
 * through Gson's SerializedName. Only paymentMethod and products lack defaults, so callers pass
 * just the fields their payment flow uses.
 */
package it.lanrotor.repository.services.orderManager.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only products is a var, so it can be reassigned after construction; null fields are left out of
 * the JSON under Gson's default settings.
 */
data class OrderCreateRequest(
    @SerializedName("invoice_data") val invoiceData: SagaInvoiceData? = null,
    @SerializedName("payment_method") val paymentMethod: PaymentProviderType,
    @SerializedName("products") var products: List<OrderProductRequest>,
    @SerializedName("card_token") val cardToken: String? = null,
    @SerializedName("save_card_token") val saveCardToken: Boolean = false,
    @SerializedName("user_data") val userContactDetails: UserContactDetails? = null,
    @SerializedName("solutions_data") val solutionsData: List<OrderSolutionData> = emptyList(),
    @SerializedName("device_token") val deviceToken: String? = null,
    @SerializedName("nonce") val nonce: String? = null,
    @SerializedName("device_data") val deviceData: String? = null,
    @SerializedName("store_in_vault") val storeInVault: Boolean? = null,
    @SerializedName("vaulted") val vaulted: Boolean? = null,
    @SerializedName("unpaid_orders") val unpaidOrders: List<String>? = null
) : Serializable
