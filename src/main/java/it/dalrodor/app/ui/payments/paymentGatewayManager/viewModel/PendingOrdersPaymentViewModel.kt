/*
 * Runs the payment of orders that already exist but are unpaid, as the view model behind the
 * shared payment screens. Total, quantity and the order-creation request are all derived from the
 * pending orders held in pendingOrdersList, so no new items are sent. setPaymentInfo must run
 * before createOrder or any read of paymentProvider, and iPaypalService must be assigned before
 * the BrainTree calls. Each asynchronous method returns LiveData that starts as loading, does its
 * work on the IO dispatcher inside viewModelScope, then sets the result on Main.
 */
package it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.ui.payments.paymentGatewayManager.SagaPaymentMethodsActivity
import it.dalrodor.app.ui.payments.paymentGatewayManager.models.CardToken
import it.dalrodor.app.ui.payments.paymentGatewayManager.models.PaymentStatus
import it.dalrodor.app.ui.payments.paymentGatewayManager.services.paypal.IPaypalService
import it.dalrodor.app.ui.payments.paymentGatewayManager.viewModel.models.AppDestinations
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.analytics.models.AnalyticPurchaseItem
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.mappers.BigDecimalMappers.toCurrencyString
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.orderhistory.viewmodels.models.OrderHistoryList
import it.lanrotor.repository.ServiceManager
import it.lanrotor.repository.services.orderManager.models.OrderCreateRequest
import it.lanrotor.repository.services.orderManager.models.PaymentProviderType
import it.lanrotor.repository.services.orderManager.models.SagaInvoiceData
import it.lanrotor.repository.services.orderManager.models.StartPayResponse
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeCreateCustomerResponse
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeTokenResponse
import it.lanrotor.services.featureToggling.model.ScalapayPromo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * userToken goes to order creation and status checks, authorizationToken only to status checks,
 * and userId only to the Scalapay promotion lookup.
 */
class PendingOrdersPaymentViewModel(
    private val pendingOrdersList: OrderHistoryList,
    override val redTheme: Boolean,
    override val isGuest: Boolean,
    override var invoiceData: SagaInvoiceData?,
    override val iContentLocalizationService: IContentLocalizationService,
    val userId: String,
    val userToken: String?,
    private val authorizationToken: String
) : ISagaPaymentViewModel,
    ViewModel() {

    override val buttonThemeBackground: Int
        get() = if (redTheme) {
            R.drawable.btn_main_background_red
        } else {
            R.drawable.btn_main_background_green
        }
    /**
     * Starts null; getBrainTreeToken and createNewBrainTreeCustomer dereference it with !!, so
     * calling them before assignment throws inside the coroutine.
     */
    override var iPaypalService: IPaypalService? = null
    /**
     * Filled by setPaymentInfo; while null, createOrder sends no card token and a save flag of
     * false.
     */
    private var cardToken: CardToken? = null
    override lateinit var paymentMethod: String
    /**
     * lateinit, so reading paymentProvider before setPaymentInfo throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentProviderType: PaymentProviderType
    override val paymentProvider: PaymentProviderType
        get() = paymentProviderType


    /**
     * Builds a fresh list of order ids on every call, in list order and keeping duplicates; both
     * the create request and quantity rely on it.
     */
    fun getUnpaidOrders(): ArrayList<String> {
        return ArrayList(pendingOrdersList.pendingOrdersList.map { it.orderId })
    }

    /**
     * Requests a BrainTree token from the PayPal service.
     */
    override fun getBrainTreeToken(): LiveData<Resource<BrainTreeTokenResponse>> {
        val data = MutableLiveData(Resource.loading<BrainTreeTokenResponse>())
        data.value = Resource.loading()
        // The LiveData is returned at once in the loading state, and the network call runs later
        // off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val resource = iPaypalService!!.getPaypalToken()

            // LiveData.value may only be set on the main thread, hence the switch back before
            // publishing.
            withContext(Dispatchers.Main) {
                data.value = resource
            }
        }

        return data
    }

    /**
     * Create new brainTreeCustomer through the PayPal service
     * @param nonce
     * @return CustomerResponse
     */
    override fun createNewBrainTreeCustomer(nonce: String): LiveData<Resource<BrainTreeCreateCustomerResponse>> {
        val data = MutableLiveData(Resource.loading<BrainTreeCreateCustomerResponse>())
        data.value = Resource.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val resource = iPaypalService!!.createNewCustomer(nonce)

            withContext(Dispatchers.Main) {
                data.value = resource
            }
        }

        return data
    }


    override fun createOrder(
        nonce: String?,
        deviceData: String?,
        vaulted: Boolean?,
        service: ServiceManager,
        application: Application
    ): LiveData<Resource<StartPayResponse>> {
        val data = MutableLiveData(Resource.loading<StartPayResponse>())
        data.value = Resource.loading()
        viewModelScope.launch(Dispatchers.IO) {

            val createBuyDocumentService = service.orderManagerService
            // The arguments are positional, so their order matters. Item lists are empty and the
            // unpaid order ids go last, which makes this request pay existing orders. A missing
            // card token or a null save flag both give false through the == true check.
            val createBuyDocumentRequest =
                OrderCreateRequest(
                    null,
                    paymentProvider,
                    listOf(),
                    cardToken?.token,
                    cardToken?.save == true,
                    null,
                    listOf(),
                    TNUtils.getDeviceToken(application),
                    nonce,
                    deviceData,
                    false,
                    vaulted,
                    getUnpaidOrders()
                )

            // userToken may be null here and is passed through unchanged.
            val resource =
                createBuyDocumentService.createOrder(createBuyDocumentRequest, userToken)

            withContext(Dispatchers.Main) {
                data.value = resource
            }
        }

        return data
    }

    /**
     * After payment the flow always sends the user to the home destination.
     */
    override val destinationActivity: String
        get() = AppDestinations.HOME.value

    /**
     * No analytics purchase items are reported for paying pending orders.
     */
    override val orderPurchaseItem: List<AnalyticPurchaseItem>?
        get() = null

    /**
     * Any non-2xx response keeps its HTTP code and message. Any thrown exception is printed and
     * turned into a 400 error with a fixed message, so callers cannot tell it apart from a real
     * 400.
     */
    override suspend fun getOrderStatus(orderId: String): NetworkResult<PaymentStatus> {
        return try {
            val response = TNApplication.instance.restInterface.checkOrderStatusFlowManager(
                orderId,
                authorizationToken,
                userToken
            )
            if (response.isSuccessful) {
                NetworkResult.NetworkSuccess(response.body()!!)
            } else {
                NetworkResult.NetworkError(response.code(), response.message())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            NetworkResult.NetworkError(400, "Network error")
        }
    }

    /**
     * Counts orders, not tickets, because it is the size of the id list.
     */
    override val quantity: Int
        get() = getUnpaidOrders().size
    override val totalPrice: BigDecimal
        get() = run {
            var totalPrice = BigDecimal.valueOf(0)
            pendingOrdersList.pendingOrdersList.forEach {
                totalPrice = totalPrice.add(it.price)
            }
            totalPrice
        }

    /**
     * get scalapay feature flag
     * @param totalPrice The total price of the order
     * @param checkScalapayPromotionFunction function to check scalapay promotion
     * @return LiveData with Pair with scalapay discountValue and scalapay description
     */
    override fun getScalapayFeatureFlag(
        totalPrice: BigDecimal,
        checkScalapayPromotionFunction: suspend (BigDecimal, String) -> Resource<ScalapayPromo?>
    ): MutableLiveData<Resource<Pair<Int?, String?>>> {
        val data = MutableLiveData(Resource.loading<Pair<Int?, String?>>())
        data.value = Resource.loading()

        viewModelScope.launch(Dispatchers.IO) {
            // The promotion check is supplied by the caller and keyed on the total and userId.
            val resource =
                checkScalapayPromotionFunction(
                    totalPrice,
                    userId
                )
            val promoScalapay = resource.data
            val systemLanguage = iContentLocalizationService.getSystemLanguage()
            // The localized description is a template; its placeholder is replaced with the
            // formatted three-way installment of the same total.
            val description =
                promoScalapay?.getScalapayPaymentDescription(systemLanguage)
            val descScalapay = description?.replace(
                "{{SCALAPAY_RATE_PRICE}}",
                getScalapayMonthlyInstallment(totalPrice).toCurrencyString(true)
            )

            // The pair is built even when the lookup failed, but in that case it is discarded
            // below and an error with the original code is published instead.
            val result = Pair(promoScalapay?.discountValue, descScalapay)

            withContext(Dispatchers.Main) {
                data.value = if (resource.status == Status.SUCCESS) {
                    Resource.success(resource.code, result)
                } else {
                    Resource.error(resource.code, null, null)
                }
            }
        }

        return data
    }

    override fun getScalapayMonthlyInstallment(totalPrice: BigDecimal?): BigDecimal {
        // Divides into three parts at two decimals with banker's rounding. For example, 10.00
        // gives 3.33, 100.01 gives 33.34 (from 33.3366…), and a null total gives ZERO.
        return totalPrice?.divide(BigDecimal(3), 2, RoundingMode.HALF_EVEN) ?: BigDecimal.ZERO

    }

    /**
     * Pending orders always need payment, unlike flows where the total can be zero.
     */
    override val isPaymentRequired: Boolean get() {
        return true
    }

    /**
     * Maps [errorCode] to a pair of title and message string resources
     */
    override fun manageErrorCode(errorCode: Int?): Pair<Int, Int> {
        // Order-creation error codes map to title and message string resources. Codes 2026 and
        // 2027 share the same message, and null or any unlisted code falls back to the generic
        // creation-failed message.
        return when (errorCode) {
            2013 ->
                Pair(
                    R.string.GenericErrorTitle,
                    R.string.OrderCreateErrorTiloPassengerNotReduced
                )

            2023 ->
                Pair(
                    R.string.GenericErrorTitle,
                    R.string.OrderCreateErrorExpiredPassCard
                )

            2024 ->
                Pair(
                    R.string.GenericErrorTitle,
                    R.string.OrderCreateErrorPassCardExpiresTooSoon
                )

            2025 ->
                Pair(
                    R.string.GenericErrorTitle,
                    R.string.OrderCreateErrorInvalidPassCardStatus
                )

            2026 ->
                Pair(
                    R.string.GenericErrorTitle,
                    R.string.OrderCreateErrorIncompatibleTariffForHolderProfileId
                )

            2027 ->
                Pair(
                    R.string.GenericErrorTitle,
                    R.string.OrderCreateErrorIncompatibleTariffForHolderProfileId
                )

            2028 ->
                Pair(
                    R.string.GenericErrorTitle,
                    R.string.OrderCreateErrorIncompatibleTariffForExistingContract
                )

            else ->
                Pair(
                    R.string.GenericErrorTitle,
                    R.string.OrderCreationFailedMessage
                )
        }
    }

    override fun setPaymentInfo(
        paymentProviderType: PaymentProviderType,
        paymentMethod: SagaPaymentMethodsActivity.Companion.PaymentMethod,
        cardToken: CardToken?,
    ) {
        // Keeps the method name in the view model and, only when invoice data exists, in a copy of
        // it; a null invoiceData stays null.
        this.paymentMethod = paymentMethod.value
        invoiceData = invoiceData?.copy(paymentMethod = paymentMethod.value)
        this.paymentProviderType = paymentProviderType
        this.cardToken = cardToken
    }

}
