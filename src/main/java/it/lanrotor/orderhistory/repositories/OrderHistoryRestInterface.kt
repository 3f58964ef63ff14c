/*
 * Declares three GET endpoints, each in two variants that differ only in the auth header:
 * Authorization for a token or User-Token for a user id. List endpoints page with _l as limit and
 * _sk as skip. Nullable query values are omitted by Retrofit when null. Results are wrapped in
 * Response, so non-2xx statuses arrive as data, not exceptions.
 */
package it.lanrotor.orderhistory.repositories

import it.lanrotor.orderhistory.repositories.model.OrderHistoryResponseBody
import it.lanrotor.orderhistory.repositories.model.UnpaidOrdersSummaryResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface OrderHistoryRestInterface {

    /**
     * only_unpaid defaults to false, but the repository always passes its own value explicitly.
     */
    @GET("/orders")
    suspend fun getOrdersHistory(
        @Header("Authorization") authorizationToken: String,
        @Query("start_date") dateFrom: String?,
        @Query("end_date") dateTo: String?,
        @Query("_l") limit: Int?,
        @Query("_sk") skip: Int?,
        @Query("tariff_types") categories: String?,
        @Query("only_unpaid") onlyUnpaid: Boolean = false
    ): Response<List<OrderHistoryResponseBody>>

    /**
     * The repository fills userToken with its ssoUserId argument.
     */
    @GET("/orders")
    suspend fun getOrdersHistoryOldAuthentication(
        @Header("User-Token") userToken: String,
        @Query("start_date") dateFrom: String?,
        @Query("end_date") dateTo: String?,
        @Query("_l") limit: Int?,
        @Query("_sk") skip: Int?,
        @Query("tariff_types") categories: String?,
        @Query("only_unpaid") onlyUnpaid: Boolean = false
    ): Response<List<OrderHistoryResponseBody>>

    /**
     * Same filters as /orders without only_unpaid, since the path already restricts to unpaid
     * orders.
     */
    @GET("/orders/unpaid")
    suspend fun getUnpaidOrdersHistory(
        @Header("Authorization") authorizationToken: String,
        @Query("start_date") dateFrom: String?,
        @Query("end_date") dateTo: String?,
        @Query("_l") limit: Int?,
        @Query("_sk") skip: Int?,
        @Query("tariff_types") categories: String?
    ): Response<List<OrderHistoryResponseBody>>

    @GET("/orders/unpaid")
    suspend fun getUnpaidOrdersHistoryOldAuthentication(
        @Header("User-Token") userToken: String,
        @Query("start_date") dateFrom: String?,
        @Query("end_date") dateTo: String?,
        @Query("_l") limit: Int?,
        @Query("_sk") skip: Int?,
        @Query("tariff_types") categories: String?
    ): Response<List<OrderHistoryResponseBody>>

    /**
     * Takes no query parameters; the header alone identifies whose summary is returned.
     */
    @GET("/orders/unpaid-summary")
    suspend fun getUnpaidOrdersSummary(
        @Header("Authorization") authorizationToken: String
    ): Response<UnpaidOrdersSummaryResponseBody>

    @GET("/orders/unpaid-summary")
    suspend fun getUnpaidOrdersSummaryOldAuthentication(
        @Header("User-Token") userToken: String
    ): Response<UnpaidOrdersSummaryResponseBody>

}
