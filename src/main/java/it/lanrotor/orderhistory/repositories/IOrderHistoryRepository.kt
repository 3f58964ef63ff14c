/*
 * Declares suspending calls that fetch order history, unpaid orders and an unpaid-orders summary.
 * Each query comes in a pair: one form takes an authorization token and returns NetworkResult. The
 * OldAuthentication form takes an SSO user id and returns Resource.
 */
package it.lanrotor.orderhistory.repositories

import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.orderhistory.repositories.model.OrderHistoryResponseBody
import it.lanrotor.orderhistory.repositories.model.UnpaidOrdersSummaryResponseBody
import java.util.Date

interface IOrderHistoryRepository {

    /**
     * Only dateFrom and dateTo have defaults (null), so callers must always pass skip,
     * maxItemsInPage, categories and onlyUnpaid.
     */
    suspend fun getOrdersHistory(
        authorizationToken: String,
        dateFrom: Date? = null,
        dateTo: Date? = null,
        skip: Int,
        maxItemsInPage: Int,
        categories: List<String>,
        onlyUnpaid: Boolean
    ): NetworkResult<List<OrderHistoryResponseBody>>

    suspend fun getOrdersHistoryOldAuthentication(
        ssoUserId: String,
        dateFrom: Date? = null,
        dateTo: Date? = null,
        skip: Int,
        maxItemsInPage: Int,
        categories: List<String>,
        onlyUnpaid: Boolean
    ): Resource<List<OrderHistoryResponseBody>>

    /**
     * Unlike getOrdersHistory, skip, maxItemsInPage and categories are nullable here, and there is
     * no onlyUnpaid flag.
     */
    suspend fun getUnpaidOrdersHistory(
        authorizationToken: String,
        dateFrom: Date? = null,
        dateTo: Date? = null,
        skip: Int?,
        maxItemsInPage: Int?,
        categories: List<String>?
    ): NetworkResult<List<OrderHistoryResponseBody>>

    suspend fun getUnpaidOrdersHistoryOldAuthentication(
        ssoUserId: String,
        dateFrom: Date? = null,
        dateTo: Date? = null,
        skip: Int?,
        maxItemsInPage: Int?,
        categories: List<String>?
    ): Resource<List<OrderHistoryResponseBody>>

    suspend fun getUnpaidOrdersSummary(
        authorizationToken: String
    ): NetworkResult<UnpaidOrdersSummaryResponseBody>

    suspend fun getUnpaidOrdersSummaryOldAuthentication(
        ssoUserId: String
    ): Resource<UnpaidOrdersSummaryResponseBody>
}
