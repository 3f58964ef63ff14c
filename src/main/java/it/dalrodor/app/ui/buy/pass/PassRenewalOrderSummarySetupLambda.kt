/*
 * Reacts to each state of an out-of-order check made before a pass renewal payment. Loading shows
 * the progress indicator. A non-null endpoint payload, on success or on error, is shown as an
 * information dialog. A success without a payload collects card, product, validity, price, device
 * and session data from the activity into a PassPaymentViewModel and starts payment. An error
 * without a payload shows the generic error dialog. Before a success without a payload arrives,
 * the activity must already hold cardWithPasses, catalogueProduct and startValidity, or the
 * non-null assertions throw.
 */
package it.dalrodor.app.ui.buy.pass

import com.afollestad.materialdialogs.MaterialDialog
import it.dalrodor.app.R
import it.dalrodor.app.model.network.InvoiceDataRequestBody
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.PassPaymentViewModel
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType
import it.lanrotor.core.contentLocalization.service.ContentLocalizationService
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.services.store.models.OutOfOrderEndpoint
import it.lanrotor.utility.DateUtility
import kotlinx.coroutines.runBlocking

internal class PassRenewalOrderSummarySetupLambda(
        val activity: PassRenewalOrderSummaryActivity,
        val body: InvoiceDataRequestBody?
) : Function1<Resource<OutOfOrderEndpoint?>, Unit> {
    override fun invoke(result: Resource<OutOfOrderEndpoint?>) {
        when (result.status) {
            Status.LOADING -> {
                activity.showLoading()
            }
            Status.SUCCESS -> {
                activity.hideLoading()

                // Check if the service is out of order
                if (result.data != null) {
                    // A non-null payload stops the renewal here: its message is shown in a dialog
                    // and payment is not started.
                    MaterialDialog(activity).show {
                        title(text = activity.getString(R.string.UserSearchInfoTitle))
                        message(null, result.data?.message)
                        this.positiveButton(R.string.Ok)
                    }
                } else {
                    // Valid service status
                    val cardWithPasses = activity.cardWithPasses!!
                    val cardType = cardWithPasses.cardType
                    val isVirtual = false
                    val isInForce = true

                    val invoiceData = body?.invoiceData?.toSagaInvoiceData()

                    val catalogueProduct = activity.catalogueProduct!!

                    // A physical card is identified by its card id. Any other card type uses the
                    // virtual card's vToken, which is null when no virtual card information is
                    // present.
                    val cardId = if (cardWithPasses.cardType == CardType.PHYSICAL) {
                        cardWithPasses.cardId
                    } else {
                        cardWithPasses.virtualCardInformation?.vToken
                    }

                    val isMonthlyPass = false

                    val holderId = activity.cardWithPasses?.holder?.holderId

                    val activationStation = activity.activationStationMir
                    // The start of validity is sent as an ISO-formatted date. It must be set, or
                    // the assertion throws.
                    val activationDate = DateUtility.formatDateInISO(activity.startValidity!!.time)

                    val contentLocalizationService = ContentLocalizationService()
                    val aepUUID = activity.aepService.getDeviceUUId()
                    // The pair holds the order summary's total price and the ids of all products
                    // in the order.
                    val pair = Pair(
                            activity.orderSummaryViewModelForLegacyView.totalPrice,
                            activity.orderSummaryViewModelForLegacyView.allProductsIds
                    )
                    val userId: Long? = activity.ssoService.getUserId().data
                    // The user token and the authorization token are loaded by blocking the calling
                    // thread until each suspend call finishes, one after the other. A failed
                    // authorization token lookup gives an empty string.
                    val labelThree = runBlocking { activity.ssoService.getUserToken().data }
                    val labelFour = runBlocking { activity.authenticationService.getAuthorizationToken().getOrDefault("") }
                    // A missing user id is passed on as an empty string.
                    val userIdStr = userId?.toString() ?: ""

                    // The constructor arguments are positional, so their order has to match the
                    // PassPaymentViewModel constructor exactly.
                    val paymentGatewayDataBuilder = PassPaymentViewModel(
                            cardType,
                            isInForce,
                            isVirtual,
                            isMonthlyPass,
                            invoiceData,
                            catalogueProduct,
                            cardId,
                            holderId,
                            activationDate,
                            activationStation,
                            contentLocalizationService,
                            pair,
                            aepUUID,
                            userIdStr,
                            labelThree,
                            labelFour
                    )
                    activity.startPaymentActivity(paymentGatewayDataBuilder)
                }
            }
            // An error response may still carry an out-of-order payload. It gets the same dialog
            // as a success, and only an error without a payload falls back to the generic error
            // dialog.
            Status.ERROR -> {
                activity.hideLoading()
                // Check if the service is out of order
                if (result.data != null) {
                    MaterialDialog(activity).show {
                        title(text = activity.getString(R.string.UserSearchInfoTitle))
                        message(null, result.data?.message)
                        this.positiveButton(R.string.Ok)
                    }
                } else {
                    activity.showGenericErrorDialog()
                }
            }
        }
    }
}
