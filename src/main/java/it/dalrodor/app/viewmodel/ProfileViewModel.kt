/*
 * Keeps the profile screen's state. The informative list is loaded once from the repository when
 * the ViewModel is created. The orders history, its page counter, date range and category filters
 * are plain state, changed only through the methods here; addOrdersHistory appends a page of
 * results.
 */
package it.dalrodor.app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import it.dalrodor.app.model.Informative
import it.dalrodor.app.model.InformativeLanguage
import it.dalrodor.app.model.network.profile.ordersHistory.OrdersHistoryResponseItem
import it.dalrodor.app.repository.interfaces.IProfileRepository
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(private val profileRepository: IProfileRepository) :
    ViewModel() {

    /**
     * Current orders-history page, starting at 0 and advanced by increaseOrdersHistoryPage.
     */
    private var ORDERS_HISTORY_PAGE_NUMBER = 0
    val informative: MutableLiveData<Resource<List<Informative>>> =
        MutableLiveData(Resource.loading(null))

    private var orders: MutableList<OrdersHistoryResponseItem> = mutableListOf()
    private var ordersHistoryDateFrom: String? = null
    private var ordersHistoryDateTo: String? = null

    var ordersHistoryNeedUpdate = true

    /**
     * Default categories, kept when setOrdersHistoryCategories receives an empty list.
     */
    private var ordersHistoryCategoriesFilter = listOf("ticket", "carnet", "pass", "card", "ideas")

    val ORDERS_HISTORY_MAX_ITEMS_IN_PAGE = 12


    init {
        // True on first construction, since informative starts as loading. The repository's
        // LiveData value is read once, not observed, so later changes to it are not picked up.
        if (informative.value?.status == Status.LOADING) {
            viewModelScope.launch {
                this@ProfileViewModel.informative.value = profileRepository.getInformative().value
            }
        }
    }

    fun addOrdersHistory(values: List<OrdersHistoryResponseItem>) {
        this.orders.addAll(values)
    }

    fun getOrdersHistoryPage(): Int {
        return this.ORDERS_HISTORY_PAGE_NUMBER
    }

    fun setOrdersHistoryPage(value: Int) {
        this.ORDERS_HISTORY_PAGE_NUMBER = value
    }

    fun getOrdersHistory(): List<OrdersHistoryResponseItem> = this.orders

    fun setOrdersHistory(values: List<OrdersHistoryResponseItem>) {
        // The list is stored as given, not copied, so later addOrdersHistory calls add to the
        // caller's list.
        this.orders = values as MutableList<OrdersHistoryResponseItem>
    }

    fun getOrdersHistoryCategories(): List<String> = this.ordersHistoryCategoriesFilter

    fun setOrdersHistoryCategories(filters: List<String>) {
        if (filters.isEmpty())
            return
        this.ordersHistoryCategoriesFilter = filters
    }

    fun getOrdersHistoryDateFrom(): String? = this.ordersHistoryDateFrom

    fun setOrdersHistoryDateFrom(dateFromString: String) {
        this.ordersHistoryDateFrom = dateFromString
    }

    fun getOrdersHistoryDateTo(): String? = this.ordersHistoryDateTo

    fun setOrdersHistoryDateTo(dateToString: String) {
        this.ordersHistoryDateTo = dateToString
    }

    /**
     * Each call returns a new LiveData snapshot holding the informatives whose id is listed and
     * whose language equals language.value. It always reports success, with null data while
     * informative has none.
     */
    fun getSelectedInternalInformative(
        internalInformativeId: List<String>,
        language: InformativeLanguage
    ): MutableLiveData<Resource<List<Informative>>> =
        MutableLiveData(Resource.success(informative.value?.code, informative.value?.data?.filter {
            internalInformativeId.contains(it.id) && it.language == language.value
        }))

    fun increaseOrdersHistoryPage() {
        ORDERS_HISTORY_PAGE_NUMBER++
    }
}
