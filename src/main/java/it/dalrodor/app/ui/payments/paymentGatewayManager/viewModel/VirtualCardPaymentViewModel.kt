/*
 * Drives the purchase of a single virtual card product through the saga payment screens: it builds
 * the order request, starts payment calls and maps their results for the UI. The caller must call
 * setPaymentInfo first, since createOrder and paymentProvider read the provider type and card
 * token it stores. Each asynchronous method returns LiveData that starts in loading, runs its call
 * on the IO dispatcher and posts the result back on the main thread. The PayPal-backed calls need
 * iPaypalService to be set, and getOrderStatus is a suspend call that turns every failure into a
 * NetworkResult error.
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
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.mappers.BigDecimalMappers.toCurrencyString
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.ServiceManager
import it.lanrotor.repository.services.hafas.models.TNJourney
import it.lanrotor.repository.services.orderManager.models.OrderCreateRequest
import it.lanrotor.repository.services.orderManager.models.OrderProductRequest
import it.lanrotor.repository.services.orderManager.models.OrderSolutionData
import it.lanrotor.repository.services.orderManager.models.PaymentProviderType
import it.lanrotor.repository.services.orderManager.models.SagaInvoiceData
import it.lanrotor.repository.services.orderManager.models.StartPayResponse
import it.lanrotor.repository.services.orderManager.models.VirtualCardData
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeCreateCustomerResponse
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeTokenResponse
import it.lanrotor.services.featureToggling.model.ScalapayPromo
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.thank_you_page.ThankYouPageLocalState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode

class VirtualCardPaymentViewModel(
    private val cardProduct: CatalogueProductResponseBody,
    override val redTheme: Boolean,
    override val isGuest: Boolean,
    override val invoiceData: SagaInvoiceData?,
    override val iContentLocalizationService: IContentLocalizationService,
    val aepDeviceId: String,
    val userId: String,
    val userToken:String?,
    private val authorizationToken: String,

    ) : ViewModel(), ISagaPaymentViewModel {

    /**
     * lateinit: reading it before setPaymentInfo throws UninitializedPropertyAccessException.
     */
    override lateinit var paymentMethod: String
    lateinit var paymentProviderType: PaymentProviderType
    /**
     * When null, createOrder sends no token and saveCardToken defaults to false.
     */
    var cardToken: CardToken? = null

    // paypal service
    override var iPaypalService: IPaypalService? = null

    /**
     * Built fresh on every call with a fixed quantity of 1; quantity and createOrder both rely on
     * it.
     */
    fun buildOrderProductRequest(): OrderProductRequest = OrderProductRequest(
        productId = cardProduct.productId,
        quantity = 1,
        virtualCardData = VirtualCardData(
            aepDeviceId = aepDeviceId
        )
    )

    override val totalPrice: BigDecimal
        get() = cardProduct.price

    /**
     * compareTo ignores scale, so 0.00 counts as zero. A VIRTUAL_CARD priced 0 needs no payment; a
     * price of 5, or a zero price in any other category, does.
     */
    override val isPaymentRequired: Boolean
        get() = cardProduct.price.compareTo(BigDecimal.ZERO) != 0 || cardProduct.category != ProductCategoryResponseBody.VIRTUAL_CARD

    /**
     * Throws if read before setPaymentInfo has set paymentProviderType.
     */
    override val paymentProvider: PaymentProviderType get() {
        return paymentProviderType
    }

    /**
     * Always 1, because buildOrderProductRequest hardcodes the quantity.
     */
    override val quantity: Int
        get() = buildOrderProductRequest().quantity

    /**
     * Returns a pair of title and body string resources. The title is always the generic one, 2026
     * and 2027 share a body, and a null or unlisted code falls back to OrderCreationFailedMessage.
     */
    override fun manageErrorCode(code: Int?): Pair<Int, Int> {
        val resTitle: Int = R.string.GenericErrorTitle

        val resBody: Int = when(code) {
            2013 -> R.string.OrderCreateErrorTiloPassengerNotReduced
            2023 -> R.string.OrderCreateErrorExpiredPassCard
            2024 -> R.string.OrderCreateErrorPassCardExpiresTooSoon
            2025 -> R.string.OrderCreateErrorInvalidPassCardStatus
            2026 -> R.string.OrderCreateErrorIncompatibleTariffForHolderProfileId
            2027 -> R.string.OrderCreateErrorIncompatibleTariffForHolderProfileId
            2028 -> R.string.OrderCreateErrorIncompatibleTariffForExistingContract
            else -> R.string.OrderCreationFailedMessage
        }

        return Pair(resTitle, resBody)
    }

    override val buttonThemeBackground: Int get() {
        return if (redTheme) R.drawable.btn_main_background_red
        else R.drawable.btn_main_background_green
    }

    /**
     * Places the order for the single card product with the current card token. Solution data is
     * always empty and storeInVault always false, while nonce, deviceData and vaulted pass through
     * unchanged.
     */
    override fun createOrder(
        nonce: String?,
        deviceData: String?,
        vaulted: Boolean?,
        service: ServiceManager,
        application: Application
    ): LiveData<Resource<StartPayResponse>> {
        val data = MutableLiveData<Resource<StartPayResponse>>(Resource.loading())
        data.value = Resource.loading()
        // The request runs on IO. If setPaymentInfo was never called, reading paymentProviderType
        // throws inside this coroutine rather than in the caller.
        viewModelScope.launch(Dispatchers.IO) {
            val resp =  service.orderManagerService.createOrder(
                OrderCreateRequest(
                    invoiceData = invoiceData,
                    paymentMethod = paymentProviderType,
                    products = listOf(buildOrderProductRequest()),
                    cardToken = cardToken?.token,
                    saveCardToken = cardToken?.save ?: false,
                    solutionsData = emptyList(),
                    deviceToken = TNUtils.getDeviceToken(application),
                    nonce = nonce,
                    deviceData = deviceData,
                    storeInVault = false,
                    vaulted = vaulted
                ),
                userToken
            )
            // LiveData.value may only be set on the main thread, so the result is posted from
            // Main.
            withContext(Dispatchers.Main) { data.value = resp }
        }
        return data
    }

    override val confirmationScreenType: ThankYouPageLocalState.ConfirmationScreenType? get() {
        return ThankYouPageLocalState.ConfirmationScreenType.VIRTUAL_CARD
    }

    /**
     * Reports one analytics item using the product's name and its price converted to Double, with
     * quantity 1.
     */
    override val orderPurchaseItem: List<AnalyticPurchaseItem> get() = listOf(
        AnalyticPurchaseItem(
            cardProduct.getPairItemNamePrice().first,
            cardProduct.getPairItemNamePrice().second.toDouble(),
            1
        )
    )

    /**
     * Stores the choice read by createOrder and paymentProvider; paymentMethod keeps only the
     * enum's string value.
     */
    override fun setPaymentInfo(
        paymentProviderType: PaymentProviderType,
        paymentMethod: SagaPaymentMethodsActivity.Companion.PaymentMethod,
        cardToken: CardToken?
    ) {
        this.paymentMethod = paymentMethod.value
        this.paymentProviderType = paymentProviderType
        this.cardToken = cardToken
    }

    /**
     * Returns exactly two entries, outbound first and return second. A missing trip still produces
     * an entry with an empty train list and whatever date formatting yields for a null date. Only
     * journeys that have a train and are not WALK are kept. A train with a null transportCode
     * makes the !! throw.
     */
    fun getOrderSolutionData(tripData: TripData): List<OrderSolutionData> {
        return listOf(
            OrderSolutionData(
                solutionDate = TNUtils.formatSolutionDateForTrainNotification(tripData.wayTripSolution?.solution?.date),
                trains = tripData.wayTripSolution?.solution?.journeyList
                    ?.filter { it.train != null && it.getType() != TNJourney.TNJourneyType.WALK }
                    ?.map { journeyItem ->
                        OrderSolutionData.OrderSolutionDataTrain(
                            transportCode = journeyItem.train!!.transportCode!!,
                            passList = journeyItem.passList?.map { pass -> pass.toOrderSolutionDataPass() }
                                ?: emptyList()
                        )
                    } ?: emptyList()
            ),
            OrderSolutionData(
                solutionDate = TNUtils.formatSolutionDateForTrainNotification(tripData.returnTripSolution?.solution?.date),
                trains = tripData.returnTripSolution?.solution?.journeyList
                    ?.filter { it.train != null && it.getType() != TNJourney.TNJourneyType.WALK }
                    ?.map { journeyItem ->
                        OrderSolutionData.OrderSolutionDataTrain(
                            transportCode = journeyItem.train!!.transportCode!!,
                            passList = journeyItem.passList?.map { pass -> pass.toOrderSolutionDataPass() }
                                ?: emptyList()
                        )
                    } ?: emptyList()
            )
        )
    }

    /**
     * Queries order status through the application-wide REST interface using both tokens.
     */
    override suspend fun getOrderStatus(orderId: String): NetworkResult<PaymentStatus> {
        return try {
            val response = TNApplication.instance.restInterface.checkOrderStatusFlowManager(
                orderId,
                authorizationToken,
                userToken
            )
            if (response.isSuccessful) {
                // A successful response is assumed to carry a body; a null body throws here and is
                // caught below.
                NetworkResult.NetworkSuccess(response.body()!!)
            } else {
                NetworkResult.NetworkError(response.code(), response.message())
            }
        } catch (exception: Exception) {
            // Any thrown exception, including the null-body case, becomes code 400 with "Network
            // error", so callers cannot tell it apart from a real HTTP 400.
            NetworkResult.NetworkError(
                code = 400,
                message = "Network error"
            )
        }
    }

    /**
     * iPaypalService must be assigned before this call; the !! throws inside the coroutine
     * otherwise.
     */
    override fun getBrainTreeToken(): LiveData<Resource<BrainTreeTokenResponse>> {
        val c = MutableLiveData<Resource<BrainTreeTokenResponse>>(Resource.loading())
        c.value = Resource.loading()

        viewModelScope.launch(Dispatchers.IO) {
            val resp = iPaypalService!!.getPaypalToken()
            withContext(Dispatchers.Main) { c.value = resp }
        }

        return c
    }

    /**
     * Same pattern as getBrainTreeToken: registers a customer from the nonce and posts the
     * service's Resource as-is.
     */
    override fun createNewBrainTreeCustomer(nonce: String): LiveData<Resource<BrainTreeCreateCustomerResponse>> {
        val c = MutableLiveData<Resource<BrainTreeCreateCustomerResponse>>(Resource.loading())
        c.value = Resource.loading()

        viewModelScope.launch(Dispatchers.IO) {
            val resp = iPaypalService!!.createNewCustomer(nonce)
            withContext(Dispatchers.Main) { c.value = resp }
        }

        return c
    }

    /**
     * Calls the supplied promotion lookup with the total and userId. On success it posts the
     * discount value and a localized description; on any other status it posts an error without
     * data.
     */
    override fun getScalapayFeatureFlag(
        totalPrice: BigDecimal,
        checkScalapayPromotionFunction: (suspend (BigDecimal, String) -> Resource<ScalapayPromo?>)
    ): MutableLiveData<Resource<Pair<Int?, String?>>> {
        val c = MutableLiveData<Resource<Pair<Int?, String?>>>(Resource.loading())
        c.value = Resource.loading()

        viewModelScope.launch(Dispatchers.IO) {
            val resp = checkScalapayPromotionFunction(
                totalPrice,
                userId
            )
            // Built before the status check, so the description is computed even when the lookup
            // failed; a null promo gives a pair of nulls.
            val data = Pair(resp.data?.discountValue, getScalapayDescription(resp.data, totalPrice))
            withContext(Dispatchers.Main) {
                c.value = if (resp.status == Status.SUCCESS) Resource.success(resp.code, data)
                else Resource.error(resp.code, null, null)
            }
        }
        return c
    }

    /**
     * Takes the promo text for the system language and replaces the {{SCALAPAY_RATE_PRICE}}
     * placeholder with the three-installment amount, formatted with a currency symbol. Returns
     * null when the promo or its description is null.
     */
    private fun getScalapayDescription(scalapayPromo: ScalapayPromo?, totalCartAmount: BigDecimal): String? {
        val systemLanguage = iContentLocalizationService.getSystemLanguage()
        return scalapayPromo?.getScalapayPaymentDescription(systemLanguage)?.replace(
            "{{SCALAPAY_RATE_PRICE}}",
            getScalapayMonthlyInstallment(totalPrice = totalCartAmount).toCurrencyString(withCurrencySymbol = true)
        )
    }

    /**
     * Divides by 3 to two decimals with HALF_EVEN rounding: 100 gives 33.33 and 10.01 gives 3.34
     * (3.3366… rounded up). A null total gives zero.
     */
    override fun getScalapayMonthlyInstallment(totalPrice: BigDecimal?): BigDecimal {
        return totalPrice?.divide(BigDecimal(3), 2, RoundingMode.HALF_EVEN) ?: BigDecimal.ZERO
    }
}
