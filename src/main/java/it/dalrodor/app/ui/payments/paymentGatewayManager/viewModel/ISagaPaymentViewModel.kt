/*
 * Declares what a payment screen's view model must provide. It exposes the order's provider,
 * invoice, price, quantity and theme values. It also declares the calls that fetch a BrainTree
 * token, create a customer or an order, check an order's status and work out Scalapay figures.
 * Network work returns LiveData of Resource, except getOrderStatus, which suspends and returns a
 * NetworkResult. Because the interface extends Serializable, an implementation can travel in an
 * Intent or Bundle, so its fields must be serializable as well. destinationActivity and
 * confirmationScreenType have default getters that return null, so implementers may leave them
 * out.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.models.CardToken
import it.dalrodor.app.ui.payments.paymentGatewayManager.models.PaymentStatus
import it.dalrodor.app.ui.payments.paymentGatewayManager.services.paypal.IPaypalService
import it.lanrotor.analytics.models.AnalyticPurchaseItem
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.ServiceManager
import it.lanrotor.repository.services.orderManager.models.PaymentProviderType
import it.lanrotor.repository.services.orderManager.models.SagaInvoiceData
import it.lanrotor.repository.services.orderManager.models.StartPayResponse
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeCreateCustomerResponse
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeTokenResponse
import it.lanrotor.services.featureToggling.model.ScalapayPromo
import it.lanrotor.thank_you_page.ThankYouPageLocalState

import java.io.Serializable
import java.math.BigDecimal

interface ISagaPaymentViewModel : Serializable {
    val iContentLocalizationService: IContentLocalizationService
    /**
     * Nullable and mutable, so a PayPal service can be attached after construction or left unset.
     */
    var iPaypalService: IPaypalService?
    fun getBrainTreeToken(): LiveData<Resource<BrainTreeTokenResponse>>
    val paymentProvider: PaymentProviderType
    var paymentMethod: String
    val invoiceData: SagaInvoiceData?
    val totalPrice: BigDecimal
    val quantity: Int
    val orderPurchaseItem: List<AnalyticPurchaseItem>?
    val destinationActivity: String?
        get() = null
    val isGuest: Boolean
    val isPaymentRequired: Boolean
    val buttonThemeBackground: Int
    val redTheme: Boolean
    val confirmationScreenType: ThankYouPageLocalState.ConfirmationScreenType?
        get() = null

    fun setPaymentInfo(
        paymentProviderType: PaymentProviderType,
        paymentMethod: SagaPaymentMethodsActivity.Companion.PaymentMethod,
        cardToken: CardToken?
    )
    suspend fun getOrderStatus(orderId: String): NetworkResult<PaymentStatus>

    fun manageErrorCode(code: Int?): Pair<Int, Int>
    fun createOrder(
        nonce: String?,
        deviceData: String?,
        vaulted: Boolean?,
        service: ServiceManager,
        application: Application
    ): LiveData<Resource<StartPayResponse>>

    fun createNewBrainTreeCustomer(nonce: String): LiveData<Resource<BrainTreeCreateCustomerResponse>>
    fun getScalapayMonthlyInstallment(totalPrice: BigDecimal?): BigDecimal
    /**
     * The promotion check comes in as a suspend function of price and currency. The caller chooses
     * where the check comes from, and the implementation decides when to run it. The result is a
     * MutableLiveData of a pair whose two parts may each be null.
     */
    fun getScalapayFeatureFlag(
        totalPrice: BigDecimal,
        checkScalapayPromotionFunction: suspend (price: BigDecimal, currency: String) -> Resource<ScalapayPromo?>
    ): MutableLiveData<Resource<Pair<Int?, String?>>>
}
