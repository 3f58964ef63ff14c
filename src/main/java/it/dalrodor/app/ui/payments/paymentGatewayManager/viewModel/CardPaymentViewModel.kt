/*
 * Runs checkout for one physical card product: it builds a single-item order from the holder's
 * personal data, photo and shipping address, and sends it through the order manager service.
 * Payment setup comes first. setPaymentInfo must run before createOrder or paymentProvider,
 * because both read the lateinit paymentProviderType. The async methods all follow one pattern:
 * each call returns its own new LiveData that starts in loading, does the work on the IO
 * dispatcher inside viewModelScope, and then switches to Main to publish the result. Other members
 * fill in screen details for the shared payment flow, such as Scalapay promo text, error dialog
 * strings and the button theme.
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
import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.mappers.BigDecimalMappers
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.ServiceManager
import it.lanrotor.repository.services.orderManager.models.HolderDetails
import it.lanrotor.repository.services.orderManager.models.OrderCreateRequest
import it.lanrotor.repository.services.orderManager.models.OrderProductRequest
import it.lanrotor.repository.services.orderManager.models.PaymentProviderType
import it.lanrotor.repository.services.orderManager.models.SagaInvoiceData
import it.lanrotor.repository.services.orderManager.models.StartPayResponse
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeCreateCustomerResponse
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeTokenResponse
import it.lanrotor.services.featureToggling.model.ScalapayPromo
import it.lanrotor.thank_you_page.ThankYouPageLocalState
import it.lanrotor.utility.DateUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.math.RoundingMode

class CardPaymentViewModel(
    private val cardProduct: CatalogueProductResponseBody,
    private val userData: SelectedUserData,
    private val shippingAddress: SelectedShippingAddress,
    private val userPhoto: String,
    override val redTheme: Boolean,
    override val isGuest: Boolean,
    override var invoiceData: SagaInvoiceData?,
    override val iContentLocalizationService: IContentLocalizationService,
    val userId: String,
    val userToken: String?,
    private val authorizationToken: String,
) : ViewModel(), ISagaPaymentViewModel {

    /**
     * Set only by setPaymentInfo. When it is null, createOrder sends no token and saveCardToken
     * becomes false.
     */
    var cardToken: CardToken? = null
    /**
     * Must be assigned before getBrainTreeToken or createNewBrainTreeCustomer runs. Otherwise the
     * non-null assertion throws inside the launched coroutine.
     */
    override var iPaypalService: IPaypalService? = null
    /**
     * Reading this before setPaymentInfo has run throws UninitializedPropertyAccessException.
     */
    override lateinit var paymentMethod: String
    /**
     * Read by createOrder and by the paymentProvider getter, so setPaymentInfo has to come first.
     */
    lateinit var paymentProviderType: PaymentProviderType

    override val isPaymentRequired: Boolean
        get() = true

    /**
     * Builds the whole order product request, including parsing the birth date, just to read its
     * quantity, which is always 1.
     */
    override val quantity: Int
        get() = createOrderProductRequest().quantity

    override val confirmationScreenType: ThankYouPageLocalState.ConfirmationScreenType?
        get() = ThankYouPageLocalState.ConfirmationScreenType.PHYSICAL_CARD

    /**
     * The single analytics item uses quantity 1 to match the order request. Name and price come
     * from the two halves of the product's name/price pair.
     */
    override val orderPurchaseItem: List<AnalyticPurchaseItem>
        get() = listOf(
            AnalyticPurchaseItem(
                itemName = cardProduct.getPairItemNamePrice().first,
                price = cardProduct.getPairItemNamePrice().second.toDouble(),
                quantity = 1,
            ),
        )

    /**
     * Returns a new LiveData on each call, so an observer sees only the outcome of its own
     * request.
     */
    override fun getBrainTreeToken(): LiveData<Resource<BrainTreeTokenResponse>> {
        // Observers receive loading right away and keep it until the IO coroutine publishes the
        // service result.
        val liveData = MutableLiveData<Resource<BrainTreeTokenResponse>>(Resource.loading())
        liveData.value = Resource.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = iPaypalService!!.getPaypalToken()
            // The result is published on Main because LiveData's value setter must be called from
            // the main thread.
            withContext(Dispatchers.Main) {
                liveData.value = result
            }
        }
        return liveData
    }

    /**
     * Follows the same loading → IO call → Main publish pattern as getBrainTreeToken, passing the
     * nonce through to the PayPal service unchanged.
     */
    override fun createNewBrainTreeCustomer(nonce: String): LiveData<Resource<BrainTreeCreateCustomerResponse>> {
        val liveData = MutableLiveData<Resource<BrainTreeCreateCustomerResponse>>(Resource.loading())
        liveData.value = Resource.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = iPaypalService!!.createNewCustomer(nonce)
            withContext(Dispatchers.Main) {
                liveData.value = result
            }
        }
        return liveData
    }

    override fun createOrder(
        nonce: String?,
        deviceData: String?,
        vaulted: Boolean?,
        service: ServiceManager,
        application: Application,
    ): LiveData<Resource<StartPayResponse>> {
        val liveData = MutableLiveData<Resource<StartPayResponse>>(Resource.loading())
        liveData.value = Resource.loading()
        viewModelScope.launch(Dispatchers.IO) {
            // The order always holds exactly one product. Vault storage is off, there is no
            // solutions data and no unpaid orders, and invoiceData is whatever setPaymentInfo last
            // left there.
            val result = service.orderManagerService.createOrder(
                orderCreateRequest = OrderCreateRequest(
                    invoiceData = invoiceData,
                    paymentMethod = paymentProviderType,
                    products = listOf(createOrderProductRequest()),
                    cardToken = cardToken?.token,
                    saveCardToken = cardToken?.save ?: false,
                    solutionsData = listOf(),
                    deviceData = deviceData,
                    nonce = nonce,
                    storeInVault = false,
                    deviceToken = TNUtils.getDeviceToken(context = application),
                    vaulted = vaulted,
                    unpaidOrders = null,
                ),
                userToken = userToken,
            )
            withContext(Dispatchers.Main) {
                liveData.value = result
            }
        }
        return liveData
    }

    /**
     * This is a suspend function, so it has to be called from a coroutine; the REST call runs on
     * the caller's dispatcher.
     */
    override suspend fun getOrderStatus(orderId: String): NetworkResult<PaymentStatus> {
        return try {
            val response = TNApplication.instance.restInterface.checkOrderStatusFlowManager(
                orderID = orderId,
                token = authorizationToken,
                uuid = userToken,
            )
            // An HTTP error passes its status code and message through as a NetworkError.
            if (response.isSuccessful) {
                NetworkResult.NetworkSuccess(data = response.body()!!)
            } else {
                NetworkResult.NetworkError(code = response.code(), message = response.message())
            }
        } catch (ex: Exception) {
            // Any thrown exception, including one from a successful response with a null body, is
            // reported as code 400 with a fixed message.
            NetworkResult.NetworkError(code = 400, message = "Network error")
        }
    }

    /**
     * The supplied function receives the total price and userId. The result pairs the promo's
     * discount value with its localized description.
     */
    override fun getScalapayFeatureFlag(totalPrice: BigDecimal, checkScalapayPromotionFunction: suspend (BigDecimal, String) -> Resource<ScalapayPromo?>): MutableLiveData<Resource<Pair<Int?, String?>>> {
        val liveData = MutableLiveData<Resource<Pair<Int?, String?>>>(Resource.loading())
        liveData.value = Resource.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = checkScalapayPromotionFunction(totalPrice, userId)
            val discount = result.data
            val systemLanguage = iContentLocalizationService.getSystemLanguage()
            // The placeholder is replaced with the formatted monthly installment. For example, a
            // total of 100.00 puts 33.33 into the text. If there is no promo or no description,
            // the text stays null.
            val scalapayPromoText = discount?.getScalapayPaymentDescription(systemLanguage)?.replace(
                oldValue = "{{SCALAPAY_RATE_PRICE}}",
                newValue = with(BigDecimalMappers) { getScalapayMonthlyInstallment(totalPrice).toCurrencyString(true) },
            )

            // When the status is not SUCCESS, the discount and text built above are thrown away
            // and only the code is kept.
            val finalResult = if (result.status == Status.SUCCESS) {
                Resource.success(data = Pair(discount?.discountValue, scalapayPromoText), code = result.code)
            } else {
                Resource.error(result.code, null, null)
            }

            withContext(Dispatchers.Main) {
                liveData.value = finalResult
            }
        }
        return liveData
    }

    override val paymentProvider: PaymentProviderType
        get() = paymentProviderType

    // Maps order creation error codes to a (title, message) pair of string resources
    override fun manageErrorCode(code: Int?): Pair<Int, Int> {
        val message: Int = R.string.GenericErrorTitle
        return when (code) {
            2013 -> Pair(message, R.string.OrderCreateErrorTiloPassengerNotReduced)
            2023 -> Pair(message, R.string.OrderCreateErrorExpiredPassCard)
            2024 -> Pair(message, R.string.OrderCreateErrorPassCardExpiresTooSoon)
            2025 -> Pair(message, R.string.OrderCreateErrorInvalidPassCardStatus)
            2026 -> Pair(message, R.string.OrderCreateErrorIncompatibleTariffForHolderProfileId)
            2027 -> Pair(message, R.string.OrderCreateErrorIncompatibleTariffForHolderProfileId)
            2028 -> Pair(message, R.string.OrderCreateErrorIncompatibleTariffForExistingContract)
            2042 -> Pair(R.string.Warning, R.string.OrderCreateErrorCardFiscalCodeTooLong)
            2046 -> Pair(R.string.Warning, R.string.OrderCreateErrorCardPhoneTooLong)
            2051 -> Pair(R.string.Warning, R.string.OrderCreateErrorCardIncompatibleName)
            2052 -> Pair(R.string.Warning, R.string.OrderCreateErrorCardIncompatibleSurname)
            2053 -> Pair(R.string.Warning, R.string.OrderCreateErrorCardIncompatibleGender)
            2054 -> Pair(R.string.Warning, R.string.OrderCreateErrorCardIncompatibleBirthPlace)
            2055 -> Pair(R.string.Warning, R.string.OrderCreateErrorCardIncompatibleBirthday)
            2056 -> Pair(R.string.Warning, R.string.OrderCreateErrorCardInvalidFiscalCode)
            else -> Pair(message, R.string.OrderCreationFailedMessage)
        }
    }

    override val buttonThemeBackground: Int
        get() = if (redTheme) R.drawable.btn_main_background_red else R.drawable.btn_main_background_green

    /**
     * Splits the total into three installments rounded to two decimals with banker's rounding. For
     * example, 100 becomes 33.33, 0.05 becomes 0.02 (0.0166… rounds up), and null becomes 0.
     */
    override fun getScalapayMonthlyInstallment(totalPrice: BigDecimal?): BigDecimal {
        return totalPrice?.divide(BigDecimal(3), 2, RoundingMode.HALF_EVEN) ?: BigDecimal.ZERO
    }

    /**
     * This is the catalogue price of the single card, which matches the order quantity of 1.
     */
    override val totalPrice: BigDecimal
        get() = cardProduct.price

    /**
     * Must run before createOrder and paymentProvider.
     */
    override fun setPaymentInfo(
        paymentProviderType: PaymentProviderType,
        paymentMethod: SagaPaymentMethodsActivity.Companion.PaymentMethod,
        cardToken: CardToken?,
    ) {
        this.paymentMethod = paymentMethod.value
        // If invoiceData is null it stays null. Otherwise it is replaced by a copy carrying the
        // method's value, so later orders see the updated payment method.
        invoiceData = invoiceData?.copy(paymentMethod = paymentMethod.value)
        this.paymentProviderType = paymentProviderType
        this.cardToken = cardToken
    }

    /**
     * Builds a fresh request on every call from the constructor's fixed user data, photo and
     * address.
     */
    fun createOrderProductRequest(): OrderProductRequest {
        return OrderProductRequest(
            productId = cardProduct.productId,
            quantity = 1,
            holderDetails = HolderDetails(
                name = userData.name,
                surname = userData.surname,
                fiscalCode = userData.fiscalCode,
                birthday = DateUtility.formatDateInISO(
                    DateUtility
                        .parseBirthDate(userData.birthDate)
                        .time,
                ),
                birthplace = userData.birthplace,
                gender = userData.gender,
                email = userData.email,
                phoneNumber = userData.phoneNumber,
                pictureId = userPhoto,
                shippingDetails = HolderDetails.ShippingDetails(
                    sdAddress = shippingAddress.address,
                    cap = shippingAddress.CAP,
                    city = shippingAddress.city,
                    province = shippingAddress.province,
                ),
            ),
        )
    }
}
