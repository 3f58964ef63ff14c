/*
 * Models one past order as Gson reads it: header fields, the product lines, the receipt, invoice
 * and ticket PDF lists, and a nested payment status.
 */
package it.lanrotor.orderhistory.repositories.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

/**
 * Gson builds this class without calling its constructor. If the JSON omits a list key, the
 * property is null rather than the emptyList default. A non-null field such as orderId can also
 * arrive null if its key is missing.
 */
data class OrderHistoryResponseBody(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("client")
    val client: String,
    @SerializedName("payment_method")
    val paymentMethod: String,
    @SerializedName("payment_provider")
    val paymentProvider: String,
    @SerializedName("final_price")
    val price: BigDecimal,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("order_products")
    val products: List<OrderHistoryProductResponseBody>? = emptyList(),
    @SerializedName("receipt_pdfs")
    val recepitPdfs: List<PdfResponseBody>? = emptyList(),
    @SerializedName("invoice_pdfs")
    val invoicePdfs: List<PdfResponseBody>? = emptyList(),
    @SerializedName("ticket_pdfs")
    val ticketPdfs: List<PdfResponseBody>? = emptyList(),
    @SerializedName("order_date")
    val orderDate: Date? = null,
    @SerializedName("payment_status")
    val paymentStatus: PaymentStatusResponseBody
) : Serializable
