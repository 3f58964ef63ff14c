/*
 * Holds one order from the order history as a parcelable, serializable model. The secondary
 * constructor builds it from the repository's response body, copying scalar fields straight across
 * and converting each nested product and PDF entry into its own model type.
 */
package it.lanrotor.orderhistory.services.models

import android.os.Parcelable
import it.lanrotor.orderhistory.repositories.model.OrderHistoryResponseBody
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.math.BigDecimal
import java.util.Date

@Parcelize
data class OrderHistory(
    var orderId: String,
    var userId: String,
    var client: String,
    var paymentMethod: String,
    var paymentProvider: String,
    var price: BigDecimal,
    var quantity: Int,
    val products: List<OrderHistoryProduct>? = emptyList(),
    val receiptPdfs: List<Pdf>? = emptyList(),
    val invoicePdfs: List<Pdf>? = emptyList(),
    val ticketPdfs: List<Pdf>? = emptyList(),
    var createdAt: Date? = null,
    val paymentStatus: PaymentStatus?,
) : Parcelable, Serializable {
    /**
     * Nested lists are mapped with ?.map, so a null list in the body stays null instead of taking
     * the empty default, and each element keeps its position. The payment status goes through
     * toPaymentStatus, and orderDate becomes createdAt.
     */
    constructor(orderHistoryResponseBody: OrderHistoryResponseBody): this(
        orderId = orderHistoryResponseBody.orderId ,
        userId= orderHistoryResponseBody.userId ,
        client = orderHistoryResponseBody.client ,
        paymentMethod = orderHistoryResponseBody.paymentMethod ,
        paymentProvider = orderHistoryResponseBody.paymentProvider ,
        price = orderHistoryResponseBody.price ,
        quantity = orderHistoryResponseBody.quantity ,
        products = orderHistoryResponseBody.products?.map { OrderHistoryProduct(it) } ,
        receiptPdfs = orderHistoryResponseBody.recepitPdfs?.map { Pdf(it) } ,
        invoicePdfs = orderHistoryResponseBody.invoicePdfs?.map { Pdf(it) } ,
        ticketPdfs = orderHistoryResponseBody.ticketPdfs?.map { Pdf(it) } ,
        createdAt = orderHistoryResponseBody.orderDate ,
        paymentStatus = orderHistoryResponseBody.paymentStatus.toPaymentStatus() ,
    )
}
