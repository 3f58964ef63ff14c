/*
 * Builds the display state for one past order taken from the saved navigation arguments. At
 * construction it maps the order's fields to localized strings, product rows, document lists and a
 * payment status tag. A background coroutine then asks the feature-toggle service whether payment
 * info applies to the signed-in user and copies the answer into the state on the main thread.
 * downloadPdfAction picks the document of the requested kind and passes its URL, with a built file
 * name, to the download service. The state lives in Compose snapshot state, so each whole-object
 * replacement reaches the UI.
 */
package it.lanrotor.orderhistory.viewmodels

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.contentLocalization.service.models.Language
import it.lanrotor.core.downloadService.IDownloadService
import it.lanrotor.core.downloadService.models.Downloadable
import it.lanrotor.core.mappers.BigDecimalMappers.toCurrencyString
import it.lanrotor.core.mappers.DateMappers
import it.lanrotor.core.models.Status
import it.lanrotor.orderhistory.services.models.OrderHistory
import it.lanrotor.orderhistory.views.states.OrderDetailState
import it.lanrotor.orderhistory.views.states.PaymentStatusState
import it.lanrotor.orderhistory.views.states.PdfToDownload
import it.lanrotor.orderhistory.views.states.Product
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.components.statusTag.state.StatusTagColor
import it.lanrotor.trenordui.components.statusTag.state.StatusTagState
import it.lanrotor.utility.DateUtility
import it.lanrotor.utility.ZoneUtils
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class OrderDetailViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val downloadService: IDownloadService,
    private val contentLocalizationService: IContentLocalizationService,
    private val featureTogglingService: IFeatureTogglingService,
    private val ssoService: ISSOService
) : IOrderDetailViewModel(application) {

    /**
     * The order must be stored under the key "order" before this view model is created. If it is
     * missing, construction throws and no state is built.
     */
    val order: OrderHistory = savedStateHandle.get<OrderHistory>("order")
        ?: throw Exception("Invalid flow - Invalid Order History")

    /**
     * Property initializers run in declaration order, so order is already set here. The init block
     * below must stay after this property because it calls orderState.copy.
     */
    override var orderState: OrderDetailState by mutableStateOf(
        with(getApplication<Application>().resources) {
            OrderDetailState(
                orderId = getString(
                    R.string.PurchaseHistoryOrderDetailOrderNumber,
                    order.orderId
                ),
                createdAt = order.createdAt?.let {
                    getString(
                        R.string.PurchaseHistoryOrderDetailPurchaseDate,
                        DateMappers.dateToString(it, "dd/MM/yyyy"),
                        DateMappers.dateToString(it, "HH:mm")
                    )
                },
                paymentMethod = when (order.paymentMethod) {
                    "credit-cards" -> getString(R.string.PaymentCreditCards)
                    "pay-pal" -> getString(R.string.PaymentPayPal)
                    "Gift Card" -> getString(R.string.PaymentGiftCard)
                    "Cupon" -> getString(R.string.PaymentCoupon)
                    "Wallet" -> getString(R.string.PaymentWallet)
                    "satispay" -> getString(R.string.PaymentSatispay)
                    "scalapay" -> getString(R.string.PaymentScalapay)
                    else -> null
                }?.capitalize(),
                price = order.price,
                quantity = order.quantity,
                products = order.products!!.map {

                    // When isStibm() is true, the type description wins and the product
                    // description is only a fallback. Otherwise both are joined, so type "A" and
                    // description "B" give "A - B", and a missing type gives just "B". Each lookup
                    // maps the system language through languageCode.
                    val productContent = if (it.product?.isStibm() == true) {
                        it.typeDescription?.fromLanguage(
                            languageCode(contentLocalizationService.getSystemLanguage())
                        ) ?: it.productDescription.fromLanguage(
                            languageCode(contentLocalizationService.getSystemLanguage())
                        )
                    } else {
                        "${
                            it.typeDescription?.fromLanguage(
                                languageCode(contentLocalizationService.getSystemLanguage())
                            )?.plus(" - ") ?: ""
                        }${it.productDescription.fromLanguage(
                            languageCode(contentLocalizationService.getSystemLanguage())
                        )}"
                    }
                    // Uses let rather than ?.let, so a null product still reaches the when and
                    // yields a null subtitle.
                    val productSubtitle = it.product.let { prod ->
                        when {
                            prod == null -> null
                            prod.isStibm() -> {
                                when {
                                    // A single zone shows just that formatted zone; several zones
                                    // show the first and last as a range, for example "Mi1 - Mi3".
                                    // The size check reads getZones() but formatting reads `_zones`.
                                    prod.getZones().size == 1 -> prod._zones.map { zone -> ZoneUtils.formatStibmZoneCode(zone) }.first()
                                    prod.getZones().size > 1 -> "${ZoneUtils.formatStibmZoneCode(prod._zones.first())} - ${ZoneUtils.formatStibmZoneCode(prod._zones.last())}"
                                    else -> null
                                }
                            }
                            // Each name is lower-cased and then given a capital first letter, so
                            // "NORTH" and "SOUTH" become "North - South". If either name is null,
                            // there is no subtitle.
                            prod.origin.name != null && prod.destination.name != null -> {
                                "${
                                    prod.origin.name!!.lowercase(Locale.ROOT).capitalize()
                                } - ${
                                    prod.destination.name?.lowercase(Locale.ROOT)?.capitalize()
                                }"
                            }
                            else -> null
                        }
                    }
                    // Only the price is converted, to currency text. The product and quantity pass
                    // through unchanged.
                    Product(
                        productDetail = it.product,
                        quantity = it.quantity,
                        description = productContent,
                        subDescription = productSubtitle,
                        price = it.price.toCurrencyString(),
                    )
                },
                receiptPdfs = order.receiptPdfs?.map { PdfToDownload(it.url, it.name, it.date) },
                invoicePdfs = order.invoicePdfs?.map { PdfToDownload(it.url, it.name, it.date) },
                ticketPdfs = order.ticketPdfs?.map { PdfToDownload(it.url, it.name, it.date) },
                shouldShowDownloadButton = order.receiptPdfs?.isNotEmpty() == true || order.invoicePdfs?.isNotEmpty() == true || order.ticketPdfs?.isNotEmpty() == true,
                invoiceOrReceiptButtonText = if (order.invoicePdfs?.isNotEmpty() == true)
                    getString(R.string.PurchaseHistoryOrderDetailInvoice)
                else
                    getString(R.string.PurchaseHistoryOrderDetailReceipt),
                paymentStatusState = order.paymentStatus?.let {
                    // A null paymentStatus leaves paymentStatusState null. Otherwise paid orders
                    // get a "paid on" text when a payment date exists and a plain paid text when
                    // it does not.
                    val isPaid = it.paid
                    val paymentStatusText = if (it.paid) {
                        it.paymentDate?.let { date ->
                            getString(
                                R.string.PurchaseHistoryPaidOn,
                                DateUtility.formatDate(date)
                            )
                        } ?: getString(R.string.PurchaseHistoryPaid)
                    } else getString(R.string.PurchaseHistoryUnpaid)
                    // The tag colour follows only the paid flag: green when paid, red when not.
                    PaymentStatusState(
                        paid = isPaid,
                        paymentDate = it.paymentDate,
                        statusTagState = StatusTagState(
                            text = paymentStatusText,
                            status = if (isPaid) StatusTagColor.GREEN else StatusTagColor.RED
                        )
                    )
                },
                payButtonString = getString(R.string.PurchaseHistoryPayOrders),
            )
        }

    )

    /**
     * The when is exhaustive over Language, so adding a new language value requires a new branch
     * here.
     */
    fun languageCode(language: Language): String {
        return when (language) {
            Language.ITALIAN -> "it"
            Language.ENGLISH -> "en"
        }
    }

    /**
     * Changes only the first character, and only when it is lowercase, using the device default
     * locale. So "pAY" becomes "PAY".
     */
    private fun String.capitalize() =
        replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    init {
        // The user id lookup and the toggle request both run on the IO dispatcher. The request is
        // still sent when the id result carries no data.
        viewModelScope.launch(Dispatchers.IO) {
            val resource = featureTogglingService.isUnpaidOrdersEnabled(
                ssoService.getUserId().data?.toString() ?: ""
            )

            // The new state is written on the main thread. A success with a missing or false
            // toggle sets showPaymentInfo to false, and so does any other status.
            withContext(Dispatchers.Main) {
                if (resource.status == Status.SUCCESS) {
                    orderState = orderState.copy(
                        showPaymentInfo = resource.data?.toggleEnabled == true
                    )
                } else {
                    orderState = orderState.copy(
                        showPaymentInfo = false
                    )
                }


            }
        }
    }

    override fun downloadPdfAction(
        onDownloadFinished: (fullPath: String, fileName: String) -> Unit,
        fileType: Downloadable
    ) {
        // Downloads the most recent document of the requested type
        val url = when (fileType) {
            // maxByOrNull picks the entry with the latest date, and among equal dates it picks the
            // first one. The list for the requested type must exist and be non-empty, so callers
            // should only request types that have documents.
            Downloadable.RECEIPT -> order.receiptPdfs!!.maxByOrNull { it.date }!!.url
            Downloadable.INVOICE -> order.invoicePdfs!!.maxByOrNull { it.date }!!.url
            Downloadable.TICKET -> order.ticketPdfs!!.maxByOrNull { it.date }!!.url
        }
        // The type's value is joined to the order id with no separator, so value "X" and id "123"
        // give a name ending in "X123.pdf".
        val fileName =
            "Railco-${fileType.value}${order.orderId}.pdf"
        // The completion callback is passed through unchanged, and the download service supplies
        // the full path and file name to it.
        downloadService.downloadPdf(
            url,
            fileName,
            onDownloadFinished
        )
    }
}
