/*
 * Loads a paged, filtered order history and exposes it to a Compose screen as one
 * OrderHistoryState. On creation, two things start at the same time: a feature-toggle check that
 * decides whether payment info is shown, and the first order fetch, which uses the default filters
 * built by buildState. Every fetch runs on the IO dispatcher and stores its result in the private
 * orders resource. It then switches to Main and rebuilds the state from that resource through
 * buildState, which reuses the existing date picker, categories, unpaid filter, infobox and banner
 * after the first build. Rows hold only an index into orders, so openOrderDetail resolves a tap
 * against the same list the rows came from.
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
import it.lanrotor.core.mappers.BigDecimalMappers
import it.lanrotor.core.mappers.DateMappers
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.orderhistory.services.IOrderHistoryService
import it.lanrotor.orderhistory.services.models.OrderHistory
import it.lanrotor.orderhistory.utilities.getIcon
import it.lanrotor.orderhistory.utilities.getOrderCategory
import it.lanrotor.orderhistory.utilities.getUiProducts
import it.lanrotor.orderhistory.viewmodels.models.OrderCategory
import it.lanrotor.orderhistory.views.states.BannerState
import it.lanrotor.orderhistory.views.states.DatePickerUtil
import it.lanrotor.orderhistory.views.states.InfoBoxState
import it.lanrotor.orderhistory.views.states.OrderHistoryState
import it.lanrotor.orderhistory.views.states.OrderItemState
import it.lanrotor.orderhistory.views.states.UnpaidOrdersState
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.trenorddrawables.R
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class OrderHistoryViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val orderHistoryService: IOrderHistoryService,
    private val featureTogglingService: IFeatureTogglingService,
    private val contentLocalizationService: IContentLocalizationService,
    private val ssoService: ISSOService
) : IOrderHistoryViewModel(application) {
    /**
     * Null when the argument is absent; buildState then treats it as false for the filter and as
     * not unpaid-only for the start date.
     */
    private val unpaidOnly: Boolean? = savedStateHandle.get<Boolean>("is_unpaid_only")
    /**
     * Declared before orderHistoryState so it is already set when buildState runs from that
     * initializer. Its LOADING status makes the first build produce placeholder rows with
     * isLoading true.
     */
    private var orders: Resource<List<OrderHistory>> = Resource.loading()
    /**
     * With isFirstLoading true, buildState never reads orderHistoryState, which is still
     * unassigned here. Assigning a new object recomposes the screen, while nested MutableState
     * fields are changed in place.
     */
    override var orderHistoryState: OrderHistoryState by
        mutableStateOf(buildState(isLastPage = false, isFirstLoading = true))

    init {
        // Not awaited, so the fetchOrders call below runs alongside it and the two results reach
        // Main in either order. Both orders end consistent, because each one copies or reads the
        // state the other may already have set.
        viewModelScope.launch(Dispatchers.IO) {
            // A missing user id is passed to the toggle check as an empty string.
            val userId = ssoService.getUserId().data?.toString() ?: ""
            val featureTogglingResult = featureTogglingService.isUnpaidOrdersEnabled(userId)
            withContext(Dispatchers.Main) {
                orderHistoryState =
                    if (featureTogglingResult.status == Status.SUCCESS) {
                        val showUnpaidOrdersData =
                            featureTogglingResult.data != null && featureTogglingResult.data!!.toggleEnabled
                        val infoTitle =
                            getApplication<Application>().resources.getString(it.lanrotor.trenordstrings.R.string.UnpaidOrdersInfoTitle)
                        // A missing or untranslated infobox text yields an empty description.
                        val infoDescription =
                            featureTogglingResult.data?.infoboxText?.getLocalizedText(
                                contentLocalizationService.getSystemLanguage()
                            ) ?: ""
                        orderHistoryState.copy(
                            showPaymentInfo = showUnpaidOrdersData,
                            infoboxState = InfoBoxState(infoTitle, infoDescription),
                        )
                    } else {
                        orderHistoryState.copy(showPaymentInfo = false)
                    }
                // Runs after the assignment above, so the banner copy is built on a state that
                // already carries showPaymentInfo.
                if (orderHistoryState.showPaymentInfo) checkForPendingOrders()
            }
        }
        // The initial pending filter comes from buildState as unpaidOnly ?: false.
        fetchOrders(
            dateFrom = orderHistoryState.datePickerUtil.dateFromFilter.value,
            dateTo = orderHistoryState.datePickerUtil.dateToFilter.value,
            pageSize = orderHistoryState.maxItemsInPage,
            categories = selectedCategories(orderHistoryState.category.value),
            pendingOnly = orderHistoryState.unpaidOrdersState.value.pendingOrdersFilterValue
        )
    }

    /**
     * Changes state only when the summary is non-null, successful and counts more than zero;
     * otherwise nothing changes. For example, 3 unpaid orders set isVisible true and totalOrders
     * 3, and pass 3 twice to the plural lookup, once to pick the plural form and once as the
     * format argument.
     */
    private fun checkForPendingOrders() {
        viewModelScope.launch(Dispatchers.IO) {
            val unpaidOrdersSummary = orderHistoryService.unpaidOrdersSummary()
            withContext(Dispatchers.Main) {
                if (unpaidOrdersSummary != null && unpaidOrdersSummary.status == Status.SUCCESS) {
                    if (unpaidOrdersSummary.data!!.unpaidOrders > 0) {
                        // unpaidOrdersState is a MutableState carried across rebuilds, so it is
                        // updated in place, whereas the banner needs a new state copy.
                        orderHistoryState.unpaidOrdersState.value =
                            orderHistoryState.unpaidOrdersState.value.copy(
                                isVisible = true,
                                totalOrders = unpaidOrdersSummary.data!!.unpaidOrders
                            )
                        val bannerText = getApplication<Application>().resources.getQuantityString(
                            it.lanrotor.trenordstrings.R.plurals.PurchaseHistoryNumberOfUnpaidOrders,
                            unpaidOrdersSummary.data!!.unpaidOrders,
                            unpaidOrdersSummary.data!!.unpaidOrders
                        )
                        val bannerButtonTitle =
                            getApplication<Application>().resources.getString(it.lanrotor.trenordstrings.R.string.PurchaseHistoryPayOrders)
                        orderHistoryState = orderHistoryState.copy(
                            bannerState = BannerState(
                                numberOfOrdersText = bannerText,
                                payButtonText = bannerButtonTitle,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps the category values whose toShow is true. For example, with only A and C ticked the
     * result is [A, C]; with none ticked, an empty list is sent to the service.
     */
    private fun selectedCategories(list: List<OrderCategory>): List<String> =
        list.filter { it.toShow.value }.map { it.category.value }

    /**
     * page is read again inside the coroutine, so it must be changed here, before the launch.
     */
    private fun fetchOrders(
        append: Boolean = false,
        dateFrom: Date,
        dateTo: Date,
        pageSize: Int,
        categories: List<String>,
        pendingOnly: Boolean? = null
    ) {
        // Advanced before the request and rolled back on failure, so the next load-more asks for
        // the same page again.
        if (append) {
            page++
        } else {
            page = 0
            // Keeps the current rows visible while the reload runs.
            orderHistoryState = orderHistoryState.copy(
                isLoading = true, ordersList = orderHistoryState.ordersList
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The offset is page * pageSize; with pageSize 20 and page 3 it asks for items 60 to
            // 79. A null pendingOnly falls back to the filter value read when the coroutine runs.
            val service = orderHistoryService.getOrdersHistory(
                dateFrom,
                dateTo,
                page * pageSize,
                pageSize,
                categories,
                pendingOnly ?: orderHistoryState.unpaidOrdersState.value.pendingOrdersFilterValue
            )!!
            val processedOrders = if (append) {
                // In append mode the new page is concatenated onto the orders already held, so
                // openOrderDetail indexes match the rows built from the combined list; a failed
                // page adds nothing and is asked again by the next load.
                Resource(service.status, orders.data.orEmpty() + service.data.orEmpty())
            } else if (service.status != Status.SUCCESS) {
                // A failed reload keeps the orders behind the rows that stay visible.
                Resource(service.status, orders.data)
            } else {
                service
            }
            // Stored before switching to Main, so the buildState below reads the new list.
            orders = processedOrders
            orders = orders
            withContext(Dispatchers.Main) {
                // isLastPage compares only this page's size with pageSize. For example, 7 results
                // with pageSize 20 mark all items loaded, and so does an empty first page.
                if (service.status == Status.SUCCESS) {
                    val listSize = service.data!!.size
                    val newState = buildState(
                        isLastPage = listSize < pageSize,
                        isFirstLoading = false
                    )
                    orderHistoryState = newState
                } else {
                    // The error copy keeps the current rows; resetErrorValue clears isError again.
                    if (append) page--
                    orderHistoryState = orderHistoryState.copy(
                        isError = true,
                        errorTitle = getApplication<Application>().resources.getString(it.lanrotor.trenordstrings.R.string.Warning),
                        errorMessage = getApplication<Application>().resources.getString(it.lanrotor.trenordstrings.R.string.GenericErrorMessage),
                    )
                }
            }
        }
    }

    /**
     * Formats both filter dates as dd/MM/yyyy and joins them with " - ".
     */
    fun dateRangeText(): String =
        "${DateMappers.dateToString(orderHistoryState.datePickerUtil.dateFromFilter.value, "dd/MM/yyyy")} - ${
            DateMappers.dateToString(orderHistoryState.datePickerUtil.dateToFilter.value, "dd/MM/yyyy")
        }"

    /**
     * Rebuilds the whole screen state from orders. Every rebuild clears the error flag and texts.
     * When isFirstLoading is true it creates the default filters, infobox and banner; when false
     * it carries over the ones already in orderHistoryState.
     */
    private fun buildState(
        isLastPage: Boolean,
        isFirstLoading: Boolean
    ): OrderHistoryState {
        // The infobox stays hidden on the first build and afterwards follows the current
        // showPaymentInfo.
        val infoboxVisibility = if (isFirstLoading) false else orderHistoryState.showPaymentInfo
        // Any status other than SUCCESS, including a failed reload, reports loading.
        val isLoadingState = orders.status != Status.SUCCESS
        // Ten rows of dashes, all pointing at index 0.
        val ordersList: MutableList<OrderItemState> = if (orders.status == Status.LOADING) {
            // Placeholder rows shown while the orders are loading
            (0..9).map {
                OrderItemState(
                    indexInOrdersList = 0,
                    onClick = this::openOrderDetail,
                    icon = R.drawable.ticket_icon,
                    description = "-----------------",
                    products = listOf(Pair("---------", 0)),
                    quantity = 0,
                    orderDate = "----------------",
                    price = "-----"
                )
            }.toMutableList()
        } else {
            val orders = orders.data!!
            val resources = getApplication<Application>().resources
            mutableListOf<OrderItemState>().apply {
                // Each row's idx is its position in orders.data, which is the index
                // openOrderDetail later looks up; the quantity is the number of products in the
                // order.
                orders.forEachIndexed { idx, order ->
                    add(
                        OrderItemState(
                            indexInOrdersList = idx,
                            onClick = this@OrderHistoryViewModel::openOrderDetail,
                            icon = getIcon(order) { resources.getString(it) },
                            description = order.orderId,
                            products = getUiProducts(order) { resources.getString(it) },
                            quantity = order.products!!.size,
                            orderDate = DateMappers.dateToString(
                                order.createdAt!!,
                                "dd/MM/yyyy HH:mm"
                            ),
                            price = with(BigDecimalMappers) { order.price.toCurrencyString() },
                            paymentDate = order.paymentStatus?.paymentDate
                                ?.let { DateMappers.dateToString(it, "dd/MM/yyyy HH:mm") },
                            paid = order.paymentStatus?.paid
                        )
                    )
                }
            }
        }

        // A fresh MutableState is made on every rebuild, so the view must read it from the current
        // state object.
        val allItemsLoaded =
            mutableStateOf(isLastPage)

        // After the first build the same picker is reused, so dates the user chose survive reloads
        // and appended pages.
        val getDatePicker: DatePickerUtil =
            if (!isFirstLoading) orderHistoryState.datePickerUtil else {
                // The unpaid-only view starts from 1 January 2020, otherwise from one year ago
                val defaultDate = Calendar.getInstance().apply {
                    set(Calendar.YEAR, 2020)
                    set(Calendar.MONTH, Calendar.JANUARY)
                    set(Calendar.DAY_OF_MONTH, 1)
                }.time

                val start =
                    if (unpaidOnly == true) defaultDate else Calendar.getInstance().run {
                        time = Date()
                        add(Calendar.YEAR, -1)
                        time
                    }
                // The end filter is the moment the state is first built.
                val end = Date()

                DatePickerUtil(
                    dateFromFilter = mutableStateOf(start),
                    dateToFilter = mutableStateOf(end),
                    calendarFilterText = mutableStateOf(
                        "${DateMappers.dateToString(start, "dd/MM/yyyy")} - ${
                            DateMappers.dateToString(
                                end, "dd/MM/yyyy"
                            )
                        }"
                    )
                )
            }
        // Built once; later rebuilds reuse the same list, so the toShow selections persist.
        val getCategories =
            if (isFirstLoading) getOrderCategory { getApplication<Application>().resources.getString(it) } else orderHistoryState.category
        // Created only on the first build; the same MutableState is then shared with
        // checkForPendingOrders and the pendingOrdersFilterValue property.
        val unpaidOrdersState = if (isFirstLoading) {
            mutableStateOf(
                UnpaidOrdersState(
                    pendingOrdersFilterValue = unpaidOnly ?: false, pendingOrdersFilterText(), false, 0
                )
            )
        } else orderHistoryState.unpaidOrdersState
        // The infobox and banner start empty and are filled later by init and
        // checkForPendingOrders; rebuilds keep whatever those set.
        val infoboxState = if (isFirstLoading) {
            InfoBoxState("", "")
        } else {
            orderHistoryState.infoboxState
        }
        val bannerState = if (isFirstLoading) {
            BannerState("", "")
        } else {
            orderHistoryState.bannerState
        }
        return OrderHistoryState(
            showPaymentInfo = infoboxVisibility,
            isError = false,
            errorTitle = "",
            errorMessage = "",
            isLoading = isLoadingState,
            ordersList = ordersList,
            allItemsLoaded = allItemsLoaded,
            datePickerUtil = getDatePicker,
            category = getCategories,
            unpaidOrdersState = unpaidOrdersState,
            infoboxState = infoboxState,
            bannerState = bannerState,
        )
    }

    /**
     * Reloads from page 0 with the current filters. pendingOnly is omitted, so fetchOrders uses
     * the current pending filter.
     */
    override fun refreshList() {
        fetchOrders(
            dateFrom = orderHistoryState.datePickerUtil.dateFromFilter.value,
            dateTo = orderHistoryState.datePickerUtil.dateToFilter.value,
            pageSize = orderHistoryState.maxItemsInPage,
            categories = selectedCategories(orderHistoryState.category.value)
        )
    }

    /**
     * Requests the next page and appends it to the orders already held.
     */
    override fun loadMoreItem() {
        fetchOrders(
            append = true,
            dateFrom = orderHistoryState.datePickerUtil.dateFromFilter.value,
            dateTo = orderHistoryState.datePickerUtil.dateToFilter.value,
            pageSize = orderHistoryState.maxItemsInPage,
            categories = selectedCategories(orderHistoryState.category.value),
        )
    }

    /**
     * The setter only changes the filter in place; the new value applies from the next fetch.
     */
    override var pendingOrdersFilterValue: Boolean
        get() = orderHistoryState.unpaidOrdersState.value.pendingOrdersFilterValue
        set(value) {
            orderHistoryState.unpaidOrdersState.value =
                orderHistoryState.unpaidOrdersState.value.copy(pendingOrdersFilterValue = value)
        }

    /**
     * Same request as refreshList: page 0 with the current filters.
     */
    override fun reloadItem() {
        fetchOrders(
            dateFrom = orderHistoryState.datePickerUtil.dateFromFilter.value,
            dateTo = orderHistoryState.datePickerUtil.dateToFilter.value,
            pageSize = orderHistoryState.maxItemsInPage,
            categories = selectedCategories(orderHistoryState.category.value)
        )
    }

    /**
     * Updates only the start date and its label without fetching; a fetch happens when
     * changeDateTo runs.
     */
    override fun changeDateFrom(date: Date) {
        orderHistoryState.datePickerUtil.dateFromFilter.value = date
        orderHistoryState.datePickerUtil.calendarFilterText.value = dateRangeText()
    }

    /**
     * Picking the end date completes the range, so this method fetches from page 0 with the new
     * dates.
     */
    override fun changeDateTo(date: Date) {
        orderHistoryState.datePickerUtil.dateToFilter.value = date
        orderHistoryState.datePickerUtil.calendarFilterText.value = dateRangeText()
        fetchOrders(
            dateFrom = orderHistoryState.datePickerUtil.dateFromFilter.value,
            dateTo = orderHistoryState.datePickerUtil.dateToFilter.value,
            pageSize = orderHistoryState.maxItemsInPage,
            categories = selectedCategories(orderHistoryState.category.value)
        )
    }

    override fun resetErrorValue() {
        orderHistoryState = orderHistoryState.copy(isError = false)
    }

    /**
     * Sets the page size that later fetches read from the state.
     */
    override fun maxItemPage(value: Int) {
        orderHistoryState = orderHistoryState.copy(maxItemsInPage = value)
    }

    /**
     * Capitalizes the first character of the localized title using the default locale. For
     * example, "pending" becomes "Pending"; a title that already starts with a non-lowercase
     * character is returned unchanged.
     */
    override fun pendingOrdersFilterText(): String {
        val title = getApplication<Application>().resources.getString(
            it.lanrotor.trenordstrings.R.string.PurchaseHistoryPendingOrdersFilter
        )
        return title.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }
    }

    /**
     * Reads the picker's live value on every access.
     */
    override val dateFrom: Date get() = orderHistoryState.datePickerUtil.dateFromFilter.value

    override val dateTo: Date get() = orderHistoryState.datePickerUtil.dateToFilter.value

    /**
     * orderIndex is a row's indexInOrdersList, so it indexes the same orders.data that buildState
     * turned into rows.
     */
    override fun openOrderDetail(orderIndex: Int, onOrderPressed: (OrderHistory) -> Unit) =
        onOrderPressed(orders.data!![orderIndex])

    override fun onPayOrderPressed(funToExecute: () -> Unit) = funToExecute
}
