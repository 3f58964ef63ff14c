/*
 * Drives an unpaid-orders summary screen, either for one order passed in saved state under "order"
 * or for the unpaid orders fetched from the order history service. Building the first state
 * through buildSummaryState starts, in list mode, an IO coroutine that reads the user id, the
 * unpaid-orders toggle and the orders, then rebuilds the state on the main thread. In single-order
 * mode the init block fetches only the toggle, to fill the info dialog text and clear loading.
 * Both holders are Compose MutableState, so writes to ordersList and unpaidOrdersSummaryState
 * reach observers. Pressing pay checks the selling block before passing the orders to the caller's
 * callback.
 */
package it.lanrotor.orderhistory.viewmodels

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.lanrotor.core.contentLocalization.service.IContentLocalizationService
import it.lanrotor.core.mappers.BigDecimalMappers.toCurrencyString
import it.lanrotor.core.mappers.DateMappers.dateToString
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.orderhistory.services.IOrderHistoryService
import it.lanrotor.orderhistory.services.models.OrderHistory
import it.lanrotor.orderhistory.utilities.getIcon
import it.lanrotor.orderhistory.utilities.getUiProducts
import it.lanrotor.orderhistory.viewmodels.models.OrderHistoryList
import it.lanrotor.orderhistory.views.states.OrderItemState
import it.lanrotor.orderhistory.views.states.UnpaidOrdersSummaryState
import it.lanrotor.orderhistory.views.states.emptyUnpaidOrder
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.services.sellingBlock.BlockableProducts
import it.lanrotor.services.sellingBlock.ISellingBlockService
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.trenordstrings.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class UnpaidOrdersSummaryViewModel
@Inject
constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val orderHistoryService: IOrderHistoryService,
    private val sellingBlockService: ISellingBlockService,
    private val featureTogglingService: IFeatureTogglingService,
    private val contentLocalizationService: IContentLocalizationService,
    private val ssoService: ISSOService,
) : IUnpaidOrdersSummaryViewModel(application) {

    // Read once at construction: null selects list mode and non-null selects single-order mode for
    // every later branch.
    private val order = savedStateHandle.get<OrderHistory>("order")

    // The initial LOADING status is what lets the first buildSummaryState call start the fetch.
    // This must be declared before summaryState, because that initializer reads ordersList through
    // this holder and initializers run in declaration order.
    private val ordersListState: MutableState<Resource<List<OrderHistory>>> = mutableStateOf(Resource.loading())

    // The copy forces isLoading to true even in single-order mode, where buildSummaryState reports
    // false; the init block clears it when the toggle call returns.
    private val summaryState: MutableState<UnpaidOrdersSummaryState> =
        mutableStateOf(buildSummaryState().copy(isLoading = true))

    // Written only from main-thread blocks below, so each change is a Compose state write that
    // observers pick up.
    var ordersList: Resource<List<OrderHistory>>
        get() = ordersListState.value
        set(value) {
            ordersListState.value = value
        }

    override var unpaidOrdersSummaryState: UnpaidOrdersSummaryState
        get() = summaryState.value
        set(value) {
            summaryState.value = value
        }

    // Runs after the property initializers, so summaryState already holds the built single-order
    // state that this coroutine copies.
    init {
        if (order != null) {
            viewModelScope.launch(Dispatchers.IO) {
                // A missing user id becomes an empty string instead of skipping the toggle call.
                val userId = ssoService.getUserId().data?.toString().orEmpty()
                val res = featureTogglingService.isUnpaidOrdersEnabled(userId)
                withContext(Dispatchers.Main) {
                    // Only isLoading and the info message change; the order row and pay label
                    // built at construction are kept. The message stays empty when the toggle
                    // result has no data or no infobox text.
                    unpaidOrdersSummaryState =
                        unpaidOrdersSummaryState.copy(
                            isLoading = false,
                            infoDialogMessage =
                                res.data?.infoboxText?.getLocalizedText(
                                    contentLocalizationService.getSystemLanguage(),
                                ).orEmpty(),
                        )
                }
            }
        }
    }

    // Builds the state from whatever order or ordersList holds right now. It is called once during
    // construction and again after a successful list load, so its result reflects ordersList at
    // the time of the call; only the call made while the list is still loading starts the fetch.
    private fun buildSummaryState(): UnpaidOrdersSummaryState {
        // After a successful fetch ordersList is SUCCESS, so the rebuild at the SUCCESS branch
        // does not launch a second fetch.
        if (order == null && ordersList.status == Status.LOADING) {
            viewModelScope.launch(Dispatchers.IO) {
                val userId = ssoService.getUserId().data?.toString().orEmpty()
                val isUnpaidOrdersEnabledResult = featureTogglingService.isUnpaidOrdersEnabled(userId)
                // A null result gives a null status below and is handled like any failure.
                val orders = orderHistoryService.getUnpaidOrdersHistory()
                withContext(Dispatchers.Main) {
                    when (orders?.status) {
                        Status.SUCCESS -> {
                            // orders is non-null here because a null result would have produced a
                            // null status and gone to the else branch.
                            ordersList = orders!!

                            // The rebuild now sees SUCCESS, so it maps the real orders and their
                            // total; it returns an empty infoDialogMessage, hence the toggle text
                            // copied in next.
                            val currentState = buildSummaryState()
                            unpaidOrdersSummaryState =
                                currentState.copy(
                                    infoDialogMessage =
                                        isUnpaidOrdersEnabledResult.data?.infoboxText?.getLocalizedText(
                                            contentLocalizationService.getSystemLanguage(),
                                        ).orEmpty(),
                                )
                        }
                        else -> {
                            // On failure ordersList stays LOADING, so the ten placeholder rows and
                            // the loading flag from the previous state remain while the error
                            // fields are set.
                            val currentState = unpaidOrdersSummaryState
                            unpaidOrdersSummaryState =
                                currentState.copy(
                                    isError = true,
                                    errorTitle = getApplication<Application>().resources.getString(R.string.Warning),
                                    errorMessage =
                                        getApplication<Application>().resources.getString(
                                            R.string.GenericErrorMessage,
                                        ),
                                )
                        }
                    }
                }
            }
        }
        val title = getApplication<Application>().resources.getString(R.string.UnpaidOrdersInfoTitle)
        // Single-order mode never reports loading here; list mode reports loading for every status
        // other than SUCCESS.
        val isLoading = order == null && ordersList.status != Status.SUCCESS
        val unpaidOrderItems =
            if (order != null) {
                // The single order is shown as a one-row list in the same row shape used for
                // fetched orders.
                listOf(
                    OrderItemState(
                        icon = getIcon(order) { getApplication<Application>().resources.getString(it) },
                        description = order.orderId,
                        products =
                            getUiProducts(
                                order,
                                getStringFunction = {
                                    getApplication<Application>().resources.getString(it)
                                },
                            ),
                        quantity = order.products!!.size,
                        orderDate =
                            dateToString(
                                order.createdAt!!,
                                "dd/MM/yyyy HH:mm",
                            ),
                        price = order.price.toCurrencyString(),
                    ),
                )
            } else {
                // While loading, ten copies of emptyUnpaidOrder fill the list as placeholder rows.
                if (ordersList.status == Status.LOADING) {
                    List(10) { emptyUnpaidOrder }
                } else {
                    // Reached for any status other than LOADING; each order needs non-null
                    // products and createdAt to build its row.
                    ordersList.data!!.map {
                        OrderItemState(
                            icon = getIcon(it) { getApplication<Application>().resources.getString(it) },
                            description = it.orderId,
                            products =
                                getUiProducts(
                                    it,
                                    getStringFunction = {
                                        getApplication<Application>().resources.getString(it)
                                    },
                                ),
                            quantity = it.products!!.size,
                            orderDate =
                                dateToString(
                                    it.createdAt!!,
                                    "dd/MM/yyyy HH:mm",
                                ),
                            price = it.price.toCurrencyString(),
                        )
                    }.toMutableList()
                }
            }
        // The label shows the amount to pay: one order's price, or in list mode the summed prices
        // once loaded, with a dashed string until then.
        val buttonLabel =
            if (order != null) {
                getApplication<Application>().resources.getString(
                    R.string.SummaryUnpaidOrdersPay,
                    order.price.toCurrencyString(),
                )
            } else {
                // Summing uses each order's price, for example orders priced 3.50 and 2.00 give
                // 5.50, formatted by toCurrencyString.
                if (ordersList.status == Status.SUCCESS) {
                    getApplication<Application>().resources.getString(
                        R.string.SummaryUnpaidOrdersPay,
                        ordersList.data!!.sumOf { it.price }.toCurrencyString(),
                    )
                } else {
                    "-------------"
                }
            }
        // Error fields are reset and infoDialogMessage left empty; both callers copy in the error
        // or message they need afterwards.
        return UnpaidOrdersSummaryState(
            isError = false,
            errorTitle = "",
            errorMessage = "",
            infoDialogTitle = title,
            infoDialogMessage = "",
            isLoading = isLoading,
            ordersList = unpaidOrderItems,
            payButtonText = buttonLabel,
            onPayButtonClick = this::onPayButtonPressed,
        )
    }

    // Marks the screen as loading, asks the selling block service about all products on IO, then
    // on the main thread either shows an error or calls loadPaymentPage with the orders to pay.
    override fun onPayButtonPressed(loadPaymentPage: (orders: OrderHistoryList) -> Unit) {
        unpaidOrdersSummaryState = unpaidOrdersSummaryState.copy(isLoading = true)
        viewModelScope.launch(Dispatchers.IO) {
            val isBlockActiveOnPathsResult = sellingBlockService.isBlockActiveOnPaths(listOf(BlockableProducts.PRODUCTS_ALL))
            withContext(Dispatchers.Main) {
                // A failed block check is handled in the outer else with the generic error
                // message.
                if (isBlockActiveOnPathsResult.status == Status.SUCCESS) {
                    // Non-null data means a block is active: its messageIt is shown, falling back
                    // to the generic message when that is null, and loading is cleared.
                    if (isBlockActiveOnPathsResult.data != null) {
                        val currentState = unpaidOrdersSummaryState
                        unpaidOrdersSummaryState =
                            currentState.copy(
                                isError = true,
                                errorTitle = getApplication<Application>().resources.getString(R.string.Warning),
                                errorMessage =
                                    isBlockActiveOnPathsResult.data?.messageIt
                                        ?: getApplication<Application>().resources.getString(
                                            R.string.GenericErrorMessage,
                                        ),
                                isLoading = false,
                            )
                    } else {
                        // In single-order mode the order is wrapped in a list so the callback
                        // receives the same shape as in list mode, where the loaded data is passed
                        // as is.
                        val history = if (order != null) listOf(order) else ordersList.data!!
                        loadPaymentPage(OrderHistoryList(pendingOrdersList = history))
                    }
                } else {
                    val currentState = unpaidOrdersSummaryState
                    unpaidOrdersSummaryState =
                        currentState.copy(
                            isError = true,
                            errorTitle = getApplication<Application>().resources.getString(R.string.Warning),
                            errorMessage =
                                getApplication<Application>().resources.getString(
                                    R.string.GenericErrorMessage,
                                ),
                            isLoading = false,
                        )
                }
            }
        }
    }
}
