/*
 * Immutable display data for one order's detail view; defaults let callers omit creation time,
 * payment info and PDF lists.
 */
package it.lanrotor.orderhistory.views.states

import java.math.BigDecimal

/**
 * PDF lists default to empty yet also accept null, so readers must handle both.
 */
data class OrderDetailState(
    val showPaymentInfo: Boolean = false,
    val orderId: String,
    val createdAt: String? = null,
    val paymentMethod: String?,
    val products: List<Product>,
    val quantity: Int,
    val price: BigDecimal,
    val receiptPdfs: List<PdfToDownload>? = listOf(),
    val invoicePdfs: List<PdfToDownload>? = listOf(),
    val ticketPdfs: List<PdfToDownload>? = listOf(),
    val shouldShowDownloadButton: Boolean,
    val invoiceOrReceiptButtonText: String,
    val paymentStatusState: PaymentStatusState?,
    val payButtonString: String
)
