/*
 * Drives payment for a pass on a physical or virtual card: it builds the order product, creates
 * the order, fetches Braintree tokens and customers, checks order status and works out Scalapay
 * and analytics data. Each asynchronous call returns a new MutableLiveData that starts in loading
 * state; a coroutine does the work on the IO dispatcher and posts the result back on the main
 * dispatcher. setPaymentInfo must run before createOrder or paymentProvider, because those read
 * lateinit state that only it assigns. iPaypalService must be assigned before either Braintree
 * call, since both dereference it with !!.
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
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.analytics.models.AnalyticPurchaseItem
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.mappers.BigDecimalMappers
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.ServiceManager
import it.lanrotor.repository.services.orderManager.models.OrderCreateRequest
import it.lanrotor.repository.services.orderManager.models.OrderProductRequest
import it.lanrotor.repository.services.orderManager.models.PaymentProviderType
import it.lanrotor.repository.services.orderManager.models.SagaInvoiceData
import it.lanrotor.repository.services.orderManager.models.StartPayResponse
import it.lanrotor.repository.services.orderManager.models.VirtualCardData
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeCreateCustomerResponse
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeTokenResponse
import it.lanrotor.services.featureToggling.model.ScalapayPromo
import it.lanrotor.thank_you_page.ThankYouPageLocalState
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Constructor values stay fixed for the view model's life, except invoiceData, which
 * setPaymentInfo rewrites. How passCard is sent depends on cardFlow: as a card number for physical
 * cards, as a virtual card token for virtual ones.
 */
class PassPaymentViewModel(
    val cardFlow: CardType,
    val isRenew: Boolean,
    override val redTheme: Boolean,
    override val isGuest: Boolean,
    override var invoiceData: SagaInvoiceData?,
    val catalogueProductResponseBody: CatalogueProductResponseBody,
    private var passCard: String?,
    private var passHolderId: String?,
    private var activationDate: String,
    private var activationStationMirCode: String?,
    override val iContentLocalizationService: IContentLocalizationService,
    val upsellingProducts: Pair<BigDecimal, List<String>>,
    private val aepDeviceId: String,
    private val userId: String,
    private val userToken: String?,
    private val authorizationToken: String
) : ViewModel(), ISagaPaymentViewModel {
    /**
     * Stays null until setPaymentInfo supplies a token; while null, the order is sent with no card
     * token and saveCardToken set to false.
     */
    private var cardToken: CardToken? = null
    override var iPaypalService: IPaypalService? = null
    /**
     * Reading this or paymentProviderType before setPaymentInfo throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var paymentMethod: String
    private lateinit var paymentProviderType: PaymentProviderType

    /**
     * Always returns a one-item list with quantity 1. passHolderId is sent only for PHYSICAL; for
     * VIRTUAL, passCard becomes the virtual card token, paired with aepDeviceId.
     */
    fun buildOrderProducts(): List<OrderProductRequest> {
        val product =
            when (cardFlow) {
                CardType.PHYSICAL -> {
                    OrderProductRequest(
                        productId = catalogueProductResponseBody.productId,
                        activationDate = activationDate,
                        activationStationMirCode = activationStationMirCode,
                        passCardNumber = passCard,
                        passHolderId = passHolderId,
                        quantity = 1,
                    )
                }

                CardType.VIRTUAL -> {
                    OrderProductRequest(
                        productId = catalogueProductResponseBody.productId,
                        activationDate = activationDate,
                        activationStationMirCode = activationStationMirCode,
                        quantity = 1,
                        virtualCardData =
                            VirtualCardData(
                                aepDeviceId = aepDeviceId,
                                aepVirtualCardToken = passCard,
                            ),
                    )
                }
            }

        return listOf(product)
    }

    /**
     * Returns null when there is no promo or it has no description for the system language.
     * Otherwise the rate placeholder is replaced with a third of totalPrice, so 100.00 gives an
     * instalment of 33.33.
     */
    private fun getScalapayDescription(
        promo: ScalapayPromo?,
        totalPrice: BigDecimal
    ): String? = promo?.getScalapayPaymentDescription(iContentLocalizationService.getSystemLanguage())?.replace(
        "{{SCALAPAY_RATE_PRICE}}",
        with(BigDecimalMappers) { getScalapayMonthlyInstallment(totalPrice).toCurrencyString(true) },
    )

    /**
     * A fresh LiveData is made on every call, so observers see only the result of their own
     * request.
     */
    override fun createNewBrainTreeCustomer(nonce: String) =
        MutableLiveData<Resource<BrainTreeCreateCustomerResponse>>(Resource.loading()).apply {
            value = Resource.loading()
            viewModelScope.launch(Dispatchers.IO) {
                val result = iPaypalService!!.createNewCustomer(nonce)
                // LiveData.setValue must run on the main thread, so the result is posted only
                // after switching back from IO.
                withContext(Dispatchers.Main) {
                    value = result
                }
            }
        }

    /**
     * The request reads invoiceData, paymentProviderType and cardToken inside the coroutine, so it
     * uses the values set by the latest setPaymentInfo. The unpaid upselling order ids go in as
     * unpaidOrders.
     */
    override fun createOrder(
        nonce: String?,
        deviceData: String?,
        vaulted: Boolean?,
        service: ServiceManager,
        application: Application
    ) = MutableLiveData<Resource<StartPayResponse>>(Resource.loading()).apply {
        value = Resource.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val result =
                service.orderManagerService.createOrder(
                    OrderCreateRequest(
                        invoiceData = invoiceData,
                        paymentMethod = paymentProviderType,
                        products = buildOrderProducts(),
                        cardToken = cardToken?.token,
                        saveCardToken = cardToken?.save ?: false,
                        deviceToken = TNUtils.getDeviceToken(application),
                        nonce = nonce,
                        deviceData = deviceData,
                        unpaidOrders = upsellingProducts.second,
                        vaulted = vaulted,
                    ),
                    userToken,
                )
            withContext(Dispatchers.Main) {
                value = result
            }
        }
    }

    fun getAepDeviceId() = aepDeviceId

    /**
     * Same loading-then-result pattern as createNewBrainTreeCustomer, but it fetches the client
     * token through iPaypalService.
     */
    override fun getBrainTreeToken() =
        MutableLiveData<Resource<BrainTreeTokenResponse>>(Resource.loading()).apply {
            value = Resource.loading()
            viewModelScope.launch(Dispatchers.IO) {
                val result = iPaypalService!!.getPaypalToken()
                withContext(Dispatchers.Main) {
                    value = result
                }
            }
        }

    /**
     * Chosen once at construction; changing redTheme later would not change it, since it is a val.
     */
    override val buttonThemeBackground =
        if (redTheme) {
            R.drawable.btn_main_background_red
        } else {
            R.drawable.btn_main_background_green
        }

    override val confirmationScreenType =
        when (cardFlow) {
            CardType.VIRTUAL -> ThankYouPageLocalState.ConfirmationScreenType.PASS_ON_VIRTUAL_CARD
            CardType.PHYSICAL -> ThankYouPageLocalState.ConfirmationScreenType.PASS_ON_PHYSICAL_CARD
        }

    /**
     * Recomputed on every read. Here brand holds the product name and category holds the price;
     * the casts throw if getPairItemNamePrice returns other types. For a renewal of "Monthly" the
     * item name becomes "renew-Monthly".
     */
    override val orderPurchaseItem: List<AnalyticPurchaseItem>
        get() {
            val (productName, price) =
                catalogueProductResponseBody.getPairItemNamePrice()
            val (brand, category) = Pair(productName as String, (price as Number).toDouble())

            return listOf(
                AnalyticPurchaseItem(
                    itemName = if (isRenew) "renew-$brand" else brand,
                    price = category,
                    quantity = 1,
                ),
            )
        }

    /**
     * A successful response is wrapped with its body; a failed one keeps its HTTP code and
     * message. Any exception, including a null body hitting !!, is printed and reported as error
     * 400 with "Network error".
     */
    override suspend fun getOrderStatus(orderId: String): NetworkResult<PaymentStatus> {
        try {
            val response =
                TNApplication.instance.restInterface.checkOrderStatusFlowManager(
                    orderId,
                    authorizationToken,
                    userToken,
                )
            if (response.isSuccessful) {
                return NetworkResult.NetworkSuccess(response.body()!!)
            }
            return NetworkResult.NetworkError(response.code(), response.message())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return NetworkResult.NetworkError(400, "Network error")
    }

    override val paymentProvider: PaymentProviderType
        get() = paymentProviderType

    /**
     * Always 1, since buildOrderProducts returns a single product with quantity 1.
     */
    override val quantity: Int
        get() = buildOrderProducts().sumOf { it.quantity }

    /**
     * Emits a pair of the promo discount value and the localized description. On success the code
     * from the promo check is kept; any other status becomes an error with no data, even if a
     * promo was returned.
     */
    override fun getScalapayFeatureFlag(
        totalPrice: BigDecimal,
        checkScalapayPromotionFunction: suspend (BigDecimal, String) -> Resource<ScalapayPromo?>
    ) = MutableLiveData<Resource<Pair<Int?, String?>>>(Resource.loading()).apply {
        value = Resource.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = checkScalapayPromotionFunction.invoke(totalPrice, userId).let { resource ->
                Pair(resource.data?.discountValue, getScalapayDescription(resource.data, totalPrice)).let {
                    if (resource.status ==
                        Status.SUCCESS
                    ) {
                        Resource.success(resource.code, it)
                    } else {
                        Resource.error(resource.code, null, null)
                    }
                }
            }
            withContext(Dispatchers.Main) {
                value = result
            }
        }
    }

    /**
     * Splits the total into three instalments rounded to two decimals with HALF_EVEN: 50 gives
     * 16.67, 10 gives 3.33. A null total gives zero.
     */
    override fun getScalapayMonthlyInstallment(totalPrice: BigDecimal?): BigDecimal =
        totalPrice?.divide(BigDecimal(3), 2, RoundingMode.HALF_EVEN) ?: BigDecimal.ZERO

    /**
     * Catalogue price plus the summed upselling amount; for example, 30.00 plus 5.00 gives 35.00.
     */
    override val totalPrice: BigDecimal
        get() = catalogueProductResponseBody.price.plus(upsellingProducts.first)
    /**
     * Pass purchases always go through payment here, whatever the price.
     */
    override val isPaymentRequired: Boolean
        get() = true

    /**
     * The title is always the generic error title, and only the message varies with the code.
     * Codes 2026 and 2027 share one message, and a null or unlisted code falls back to the generic
     * order-creation failure.
     */
    override fun manageErrorCode(code: Int?): Pair<Int, Int> {
        val orderCreateErrorTitle = R.string.GenericErrorTitle
        return when (code) {
            2013 -> Pair(orderCreateErrorTitle, R.string.OrderCreateErrorTiloPassengerNotReduced)
            2023 -> Pair(orderCreateErrorTitle, R.string.OrderCreateErrorExpiredPassCard)
            2024 -> Pair(orderCreateErrorTitle, R.string.OrderCreateErrorPassCardExpiresTooSoon)
            2025 -> Pair(orderCreateErrorTitle, R.string.OrderCreateErrorInvalidPassCardStatus)
            2026 ->
                Pair(
                    orderCreateErrorTitle,
                    R.string.OrderCreateErrorIncompatibleTariffForHolderProfileId,
                )
            2027 ->
                Pair(
                    orderCreateErrorTitle,
                    R.string.OrderCreateErrorIncompatibleTariffForHolderProfileId,
                )
            2028 ->
                Pair(
                    orderCreateErrorTitle,
                    R.string.OrderCreateErrorIncompatibleTariffForExistingContract,
                )
            else -> Pair(orderCreateErrorTitle, R.string.OrderCreationFailedMessage)
        }
    }

    /**
     * Must run before createOrder. It stores the method's string value and also copies it into
     * invoiceData; when invoiceData is null, it stays null.
     */
    override fun setPaymentInfo(
        paymentProviderType: PaymentProviderType,
        paymentMethod: SagaPaymentMethodsActivity.Companion.PaymentMethod,
        cardToken: CardToken?
    ) {
        this.paymentMethod = paymentMethod.value
        invoiceData = invoiceData?.copy(paymentMethod = paymentMethod.value)
        this.paymentProviderType = paymentProviderType
        this.cardToken = cardToken
    }
}
