/*
 * Drives the payment step for a ticket or carnet purchase. It turns the selected trip, its
 * products and an optional upselling amount into an order request, a total price and analytics
 * items. Payment gateway calls run on the IO dispatcher, and their results are posted to LiveData
 * on the main thread. setPaymentInfo must run before createOrder or paymentProvider, because the
 * provider type and method are lateinit. iPaypalService must be assigned before either Braintree
 * call. invoiceData, cardToken and paymentProviderType are the mutable state shared between
 * setPaymentInfo and createOrder.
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
import it.lanrotor.catalogue.repositories.models.ProductCategoryResponseBody
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.mappers.BigDecimalMappers
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.ServiceManager
import it.lanrotor.repository.services.orderManager.models.OrderCreateRequest
import it.lanrotor.repository.services.orderManager.models.OrderProductRequest
import it.lanrotor.repository.services.orderManager.models.OrderSolutionData
import it.lanrotor.repository.services.orderManager.models.Passenger
import it.lanrotor.repository.services.orderManager.models.PaymentProviderType
import it.lanrotor.repository.services.orderManager.models.SagaInvoiceData
import it.lanrotor.repository.services.orderManager.models.StartPayResponse
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeCreateCustomerResponse
import it.lanrotor.repository.services.purchasePaymentService.models.BrainTreeTokenResponse
import it.lanrotor.services.featureToggling.model.ScalapayPromo
import it.lanrotor.tariffmanager.tariff.SelectedProduct
import it.lanrotor.tariffmanager.trip.TripData
import it.lanrotor.repository.services.hafas.models.TNJourney

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The first value of upsellingProducts is added to totalPrice, and its second value is sent as
 * unpaidOrders when an order is created. userID is used only for the Scalapay check. userToken and
 * authorizationToken go to the order-manager and order-status calls.
 */
class TicketCarnetPaymentViewModel(
override val redTheme: Boolean,
override val isGuest: Boolean,
val tripData: TripData,
val enableNotifications: Boolean,
override var invoiceData: SagaInvoiceData?,
override val iContentLocalizationService: IContentLocalizationService,
val upsellingProducts: Pair<BigDecimal, List<String>?>,
private val userID: String,
private val userToken: String?,
private val authorizationToken: String,
) : ViewModel(), ISagaPaymentViewModel {

/**
 * Starts as null and must be assigned from outside. createNewBrainTreeCustomer and
 * getBrainTreeToken dereference it with !!, so calling them while it is null throws inside the
 * launched coroutine.
 */
override var iPaypalService: IPaypalService? = null
/**
 * Filled by setPaymentInfo. When it is null, the order is sent with no token and with
 * saveCardToken set to false.
 */
private var cardToken: CardToken? = null
/**
 * Reading this before setPaymentInfo has run throws UninitializedPropertyAccessException.
 */
override lateinit var paymentMethod: String
/**
 * Read by the paymentProvider getter and by createOrder, so both depend on setPaymentInfo having
 * run first.
 */
private lateinit var paymentProviderType: PaymentProviderType
companion object {

        /**
         * The way flag picks the outbound solution when true and the return solution when false.
         * Using first() means a solution with a non-null but empty journey list throws instead of
         * falling back.
         */
        private fun getActivationDateString(data: TripData, product: SelectedProduct, way: Boolean): String {

            // Without an explicit activation date, the departure of the first journey of the trip is used
            val activationDateTime = product.activationDateTime
                ?: if (way) {
                    data.wayTripSolution?.solution?.journeyList?.first()
                        ?.getFirstPassInJourney()
                        ?.getDepartureDateTime(data.wayTripSolution?.solution?.date!!)
                        ?.time
                } else {
                    data.returnTripSolution?.solution?.journeyList?.first()
                        ?.getFirstPassInJourney()
                        ?.getDepartureDateTime(data.returnTripSolution?.solution?.date!!)
                        ?.time
                }
            // A null formatted result is sent as an empty string rather than null.
            return TNUtils.formatDateForFlowManagerinGTM(activationDateTime) ?: ""
        }


        /**
         * Malpensa round-trip products carry both legs in one request. The return activation date
         * is always taken from the return solution, the outbound index is 0 and
         * mxpReturnNotificationSolutionIndex is 1. For every other product, the index is 0 on the
         * way leg and 1 on the return leg, and both mxp fields are null. For example, an ordinary
         * return product built with way=false gets notificationSolutionIndex 1.
         */
        private fun buildOrderProductRequest(
            product: SelectedProduct,
            data: TripData,
            way: Boolean,
            enableNotification: Boolean
        ): OrderProductRequest {
            val returnMalpensa = product.catalogueProductResponseBody.category == ProductCategoryResponseBody.MALPENSA_ANDATA_RITORNO
            return OrderProductRequest(
                activationDateTime =  getActivationDateString(data, product, way),
                mxpReturnActivationDateTime= if (product.catalogueProductResponseBody.category == ProductCategoryResponseBody.MALPENSA_ANDATA_RITORNO ) getActivationDateString(data, product, false) else null,
                passengers = product.passengersNominatives?.map { Passenger(TNUtils.formatDateForBirthday(it.birthday),it.surname, it.name) },
                productId = product.catalogueProductResponseBody.productId,
                quantity = product.quantity,
                notificationSolutionIndex = if (returnMalpensa) 0 else if (!way) 1 else 0,
                mxpReturnNotificationSolutionIndex = if(returnMalpensa) 1 else null ,
                enableNotifications = enableNotification
            )
        }

        /**
         * The list is ordered as way products, then return products, then the upselling product.
         * The same builder feeds both the order request and the quantity count.
         */
        private fun buildOrderProducts(data: TripData, enableNotification: Boolean): List<OrderProductRequest> =
            mutableListOf<OrderProductRequest>().apply {
                // Return products are only added when the way products are present
                data.getWaySolutionSelectedProducts(true)?.let { wayProducts ->
                    addAll(
                        wayProducts.map { buildOrderProductRequest(it, data, true, enableNotification) }
                    )
                    addAll(
                        data.getReturnSolutionSelectedProducts(true)
                            .map { buildOrderProductRequest(it, data, false, enableNotification) }
                    )
                }
                // Added whether or not way products exist. It has a fixed quantity of 1 and
                // carries no activation date or passengers.
                data.upsellingProduct?.let {
                    add(
                        OrderProductRequest(
                            activationDateTime = null,
                            mxpReturnActivationDateTime = null,
                            passengers = null,
                            productId = it.productId,
                            quantity = 1
                        )
                    )
                }

            }

        /**
         * getPairItemNamePrice is called twice per product. The name comes from its first element,
         * and its second element is converted to a Double for the price.
         */
        private fun toAnalyticPurchaseItems(list: List<SelectedProduct>): List<AnalyticPurchaseItem> =
            list.map { product: SelectedProduct ->
                AnalyticPurchaseItem(
                    itemName = product.catalogueProductResponseBody.getPairItemNamePrice().first,
                    price = product.catalogueProductResponseBody.getPairItemNamePrice().second.toDouble(),
                    quantity = product.quantity
                )
        }
    }

    /**
     * Gives the red button background when redTheme is set, and the green one otherwise.
     */
    override val buttonThemeBackground: Int
        get() =
            if (redTheme) R.drawable.btn_main_background_red
            else R.drawable.btn_main_background_green

    /**
     * Returns at once with a loading resource. The LiveData is then set exactly once to the
     * service response.
     */
    override fun createNewBrainTreeCustomer(nonce: String): LiveData<Resource<BrainTreeCreateCustomerResponse>> {
        val customerCreated = MutableLiveData<Resource<BrainTreeCreateCustomerResponse>>(Resource.loading())
        customerCreated.value = Resource.loading()
        // The call runs on IO, and the value is set back on Main because LiveData.value may only
        // be assigned on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val response = iPaypalService!!.createNewCustomer(nonce)
            withContext(Dispatchers.Main) {
                customerCreated.value = response
            }
        }
        return customerCreated
    }

    /**
     * Rebuilds the product list on every read, so the upselling product's quantity of 1 is
     * counted. For example, 2 way tickets, 2 return tickets and an upselling product give 5. The
     * notification flag does not affect quantities, so false is passed.
     */
    override val quantity: Int
        get() = buildOrderProducts(tripData, false).sumOf { it.quantity }

    /**
     * Way products come first, then return products. Unlike quantity, the upselling product is
     * never included. A null way list contributes nothing.
     */
    override val orderPurchaseItem: List<AnalyticPurchaseItem>
        get() {
            val list = mutableListOf<AnalyticPurchaseItem>()
            list.addAll(tripData.getWaySolutionSelectedProducts(true)?.let { toAnalyticPurchaseItems(it) } ?: listOf())
            list.addAll(toAnalyticPurchaseItems(tripData.getReturnSolutionSelectedProducts(true)))
            return list.toList()
        }

    /**
     * invoiceData, paymentProviderType and cardToken are read when the coroutine runs, so
     * setPaymentInfo must have been called before this. storeInVault is always false and
     * userContactDetails is always null. Solution data comes from the no-argument
     * getOrderSolutionData.
     */
    override fun createOrder(
        nonce: String?,
        deviceData: String?,
        vaulted: Boolean?,
        service: ServiceManager,
        application: Application
    ): LiveData<Resource<StartPayResponse>> {
        val orderCreated = MutableLiveData<Resource<StartPayResponse>>(Resource.loading())
        orderCreated.value = Resource.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = service.orderManagerService.createOrder(
                orderCreateRequest = OrderCreateRequest(
                    invoiceData = invoiceData,
                    paymentMethod = paymentProviderType,
                    products = buildOrderProducts(tripData, enableNotifications),
                    cardToken = cardToken?.token,
                    saveCardToken = cardToken?.save ?: false,
                    userContactDetails = null,
                    solutionsData = getOrderSolutionData(),
                    deviceToken = TNUtils.getDeviceToken(application),
                    nonce = nonce,
                    deviceData = deviceData,
                    storeInVault = false,
                    vaulted = vaulted,
                    unpaidOrders = upsellingProducts.second
                ),
                userToken = userToken
            )
            // The order response is posted unchanged, whether it succeeded or failed, on the main
            // thread.
            withContext(Dispatchers.Main) {
                orderCreated.value = response
            }
        }
        return orderCreated
    }

    /**
     * Calls the supplied check with the total and userID. On success the LiveData holds the
     * discount value and the localized description, with the rate placeholder replaced by the
     * monthly instalment. For example, a total of 90.00 inserts the currency string of 30.00. On
     * any other status, the data is dropped and only the response code is kept.
     */
    override fun getScalapayFeatureFlag(
        totalPrice: BigDecimal,
        checkScalapayPromotionFunction: suspend (BigDecimal, String) -> Resource<ScalapayPromo?>
    ): MutableLiveData<Resource<Pair<Int?, String?>>> {
        val scalapayPromotionCheckRes = MutableLiveData<Resource<Pair<Int?, String?>>>(Resource.loading())
        scalapayPromotionCheckRes.value = Resource.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = checkScalapayPromotionFunction(
                totalPrice,
                userID
            )
            // Built even when the check fails, but used only on success. Both parts are null when
            // the response has no data.
            val value = Pair(
                response.data?.discountValue,
                response.data?.getScalapayPaymentDescription(iContentLocalizationService.getSystemLanguage())?.replace(
                    "{{SCALAPAY_RATE_PRICE}}",
                    with(BigDecimalMappers) { getScalapayMonthlyInstallment(totalPrice = totalPrice).toCurrencyString(true) }
                )
            )
            withContext(Dispatchers.Main) {
                scalapayPromotionCheckRes.value = if (response.status == Status.SUCCESS) {
                    Resource.success(response.code, value)
                } else {
                    Resource.error(response.code, null, null)
                }
            }
        }
        return scalapayPromotionCheckRes
    }

    /**
     * Splits the total into three instalments to 2 decimal places, using banker's rounding. For
     * example, 10.00 gives 3.33, and 0.135 gives 0.045, which rounds to 0.04 because the half goes
     * to the even digit. A null total gives zero.
     */
    override fun getScalapayMonthlyInstallment(totalPrice: BigDecimal?): BigDecimal {
        return totalPrice?.divide(BigDecimal(3), 2, RoundingMode.HALF_EVEN) ?: BigDecimal.ZERO
    }

    /**
     * Uses the same loading-then-result LiveData pattern as createNewBrainTreeCustomer, and also
     * needs iPaypalService to be set.
     */
    override fun getBrainTreeToken(): LiveData<Resource<BrainTreeTokenResponse>> {
        val tokenObtained = MutableLiveData<Resource<BrainTreeTokenResponse>>(Resource.loading())
        tokenObtained.value = Resource.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = iPaypalService!!.getPaypalToken()
            withContext(Dispatchers.Main) {
                tokenObtained.value = response
            }
        }
        return tokenObtained
    }

    /**
     * Always returns two entries, way first and then return, even when a solution is missing. A
     * missing solution gives an entry with a date formatted from null and no trains. The filter
     * checks only that a train exists, so each kept train must have a non-null transportCode for
     * the !! to hold.
     */
    fun getOrderSolutionData(tripData: TripData): List<OrderSolutionData> {
        val wayOrderSolutionData = OrderSolutionData(
            solutionDate = TNUtils.formatSolutionDateForTrainNotification(tripData.wayTripSolution?.solution?.date),
            trains = tripData.wayTripSolution?.solution?.journeyList
                ?.filter { journey -> journey.train != null && journey.getType() != TNJourney.TNJourneyType.WALK }
                ?.map { journey ->
                    OrderSolutionData.OrderSolutionDataTrain(
                        transportCode = journey.train!!.transportCode!!,
                        passList = journey.passList?.map { pass -> pass.toOrderSolutionDataPass() } ?: listOf()
                    )
                } ?: listOf()
        )
        val returnOrderSolutionData = OrderSolutionData(
            solutionDate = TNUtils.formatSolutionDateForTrainNotification(tripData.returnTripSolution?.solution?.date),
            trains = tripData.returnTripSolution?.solution?.journeyList
                ?.filter { journey -> journey.train != null && journey.getType() != TNJourney.TNJourneyType.WALK }
                ?.map { journey ->
                    OrderSolutionData.OrderSolutionDataTrain(
                        transportCode = journey.train!!.transportCode!!,
                        passList = journey.passList?.map { pass -> pass.toOrderSolutionDataPass() } ?: listOf()
                    )
                } ?: listOf()
        )
        return mutableListOf(wayOrderSolutionData, returnOrderSolutionData)
    }

    /**
     * Adds an entry only for each solution that exists, so a one-way trip yields a single entry.
     * The filter requires a non-null transportCode, which guarantees that the !! below succeeds.
     */
    fun getOrderSolutionData(): List<OrderSolutionData> {

        val orderSolutionDataList = mutableListOf<OrderSolutionData>()
        tripData.wayTripSolution?.solution?.let {
            orderSolutionDataList.add(
                OrderSolutionData(
                    solutionDate = TNUtils.formatSolutionDateForTrainNotification(it.date),
                    trains = it.journeyList
                        ?.filter { journey -> journey.train?.transportCode != null && journey.getType() != TNJourney.TNJourneyType.WALK }
                        ?.map { journey ->
                            OrderSolutionData.OrderSolutionDataTrain(
                                transportCode = journey.train!!.transportCode!!,
                                passList = journey.passList?.map { pass -> pass.toOrderSolutionDataPass() } ?: listOf()
                            )
                        } ?: listOf()
                )
            )
        }
        tripData.returnTripSolution?.solution?.let {
            orderSolutionDataList.add(
                OrderSolutionData(
                    solutionDate = TNUtils.formatSolutionDateForTrainNotification(it.date),
                    trains = it.journeyList
                        ?.filter { journey -> journey.train?.transportCode != null && journey.getType() != TNJourney.TNJourneyType.WALK }
                        ?.map { journey ->
                            OrderSolutionData.OrderSolutionDataTrain(
                                transportCode = journey.train!!.transportCode!!,
                                passList = journey.passList?.map { pass -> pass.toOrderSolutionDataPass() } ?: listOf()
                            )
                        } ?: listOf()
                )
            )
        }
        return orderSolutionDataList
    }


     /**
      * This flow always asks for payment.
      */
     override val isPaymentRequired: Boolean = true
    /**
     * Adds the upselling amount to the trip total, treating a missing trip total as zero. For
     * example, 12.50 plus 3.00 gives 15.50.
     */
    override val totalPrice: BigDecimal
        get() = (tripData.getTotalPrice() ?: BigDecimal.valueOf(0)).add(upsellingProducts.first)

    /**
     * Throws if setPaymentInfo has not been called yet.
     */
    override val paymentProvider: PaymentProviderType
        get() = paymentProviderType


     /**
      * Stores the chosen method in both paymentMethod and a copy of invoiceData. When invoiceData
      * is null, it stays null. Passing a null cardToken clears any previously stored token.
      */
     override fun setPaymentInfo(paymentProviderType: PaymentProviderType, paymentMethod: SagaPaymentMethodsActivity.Companion.PaymentMethod, cardToken: CardToken?) {
        this.paymentMethod = paymentMethod.value
        this.invoiceData = invoiceData?.copy(
            paymentMethod = paymentMethod.value
        )
        this.paymentProviderType = paymentProviderType
        this.cardToken = cardToken
    }

    /**
     * Maps order-creation error codes to a title and message string resource pair. The title is
     * always the generic one. Codes 2026 and 2027 share one message, and a null or unknown code
     * falls back to the generic creation-failed message.
     */
    override fun manageErrorCode(code: Int?): Pair<Int, Int> {
        return when (code) {
            2013 -> Pair(R.string.GenericErrorTitle, R.string.OrderCreateErrorTiloPassengerNotReduced)
            2023 -> Pair(R.string.GenericErrorTitle, R.string.OrderCreateErrorExpiredPassCard)
            2024 -> Pair(R.string.GenericErrorTitle,  R.string.OrderCreateErrorPassCardExpiresTooSoon)
            2025 -> Pair(R.string.GenericErrorTitle, R.string.OrderCreateErrorInvalidPassCardStatus)
            2026, 2027 -> Pair(R.string.GenericErrorTitle, R.string.OrderCreateErrorIncompatibleTariffForHolderProfileId)
            2028 -> Pair(R.string.GenericErrorTitle, R.string.OrderCreateErrorIncompatibleTariffForExistingContract)

            else -> Pair(R.string.GenericErrorTitle, R.string.OrderCreationFailedMessage)
        }
    }

    /**
     * A non-successful HTTP reply returns its own code and message. Any thrown exception,
     * including a null body on a successful reply, is turned into a 400 "Network error". Unlike
     * the LiveData methods, this call runs on whatever dispatcher the caller uses.
     */
    override suspend fun getOrderStatus(orderId: String): NetworkResult<PaymentStatus> {
        return try {
            val checkOrderStatus = TNApplication.instance.restInterface.checkOrderStatusFlowManager(
                orderID = orderId,
                authorizationToken,
                uuid = userToken
            )

            if (checkOrderStatus.isSuccessful)
                NetworkResult.NetworkSuccess(checkOrderStatus.body()!!)
            else
                NetworkResult.NetworkError(
                    checkOrderStatus.code(),
                    checkOrderStatus.message()
                )

        } catch (ex: Exception) {
            NetworkResult.NetworkError(400, "Network error")
        }
    }


}
