/*
 * Declares profile data access: informative items as LiveData, and order history and order
 * documents as Deferred results started in the caller's scope.
 */
package it.dalrodor.app.repository.interfaces

import androidx.lifecycle.LiveData
import it.dalrodor.app.model.Informative
import it.dalrodor.app.model.network.profile.orderDocuments.OrderDocumentsResponse
import it.dalrodor.app.model.network.profile.ordersHistory.OrdersHistoryResponseItem
import it.lanrotor.core.models.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

interface IProfileRepository {
    suspend fun getInformative(): LiveData<Resource<List<Informative>>>
    /**
     * Takes a date range, a page count, a page size and a category filter; the returned Deferred
     * may itself be null, so callers must check it before awaiting.
     */
    suspend fun getOrdersHistoryAsync(coroutineScope: CoroutineScope, dateFrom: String, dateTo: String, pages: Int,
                                              maxItemsInPage: Int, categories: List<String>):
            Deferred<Resource<List<OrdersHistoryResponseItem>>>?

    suspend fun getOrderDocumentsAsync(coroutineScope: CoroutineScope, orderId: String): Deferred<Resource<OrderDocumentsResponse>>?
}
