/*
 * Wraps each call of the REST interface in a try/catch and turns the Retrofit response into a
 * result type. Methods come in pairs per endpoint. The token-based ones return NetworkResult:
 * success, HTTP error with code and message, or the caught exception. The ssoUserId-based ones
 * return Resource, with caught exceptions folded into status 400. Every list call first maps
 * nullable dates through DateMappers and joins categories with commas. It then passes
 * maxItemsInPage before skip, matching the interface's limit-then-skip parameter order.
 */
package it.lanrotor.orderhistory.repositories

import it.lanrotor.core.mappers.DateMappers
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.orderhistory.repositories.model.OrderHistoryResponseBody
import it.lanrotor.orderhistory.repositories.model.UnpaidOrdersSummaryResponseBody
import java.util.Date
import javax.inject.Inject

/**
 * Holds no state besides the injected interface, so calls are independent and can run in any
 * order.
 */
class OrderHistoryRepository @Inject constructor(
    private val orderHistoryRestInterface: OrderHistoryRestInterface
) : IOrderHistoryRepository {

    override suspend fun getOrdersHistory(
        authorizationToken: String,
        dateFrom: Date?,
        dateTo: Date?,
        skip: Int,
        maxItemsInPage: Int,
        categories: List<String>,
        onlyUnpaid: Boolean
    ): NetworkResult<List<OrderHistoryResponseBody>> {
        return try {
            // A null date stays null, which Retrofit omits from the query. A non-empty category
            // list such as ["A","B"] is sent as "A,B". An empty list becomes "", which is still
            // sent as an empty tariff_types value.
            val response = orderHistoryRestInterface.getOrdersHistory(
                authorizationToken,
                dateFrom?.let { with(DateMappers) { it.toLacalDateString() } },
                dateTo?.let { with(DateMappers) { it.toLacalDateString() } },
                maxItemsInPage,
                skip,
                categories.joinToString(","),
                onlyUnpaid
            )

            if (response.isSuccessful)
                // A successful response with no body makes !! throw NullPointerException, which the
                // catch below reports as a NetworkException.
                NetworkResult.NetworkSuccess(response.body()!!)
            else
                NetworkResult.NetworkError(response.code(), response.message())

        } catch (e: Exception) {
            // Covers both transport failures and the null-body case, so callers only see the three
            // NetworkResult cases.
            NetworkResult.NetworkException(e)
        }
    }

    /**
     * Same query as getOrdersHistory. The user id is sent in the User-Token header instead of
     * Authorization.
     */
    override suspend fun getOrdersHistoryOldAuthentication(
        ssoUserId: String,
        dateFrom: Date?,
        dateTo: Date?,
        skip: Int,
        maxItemsInPage: Int,
        categories: List<String>,
        onlyUnpaid: Boolean
    ): Resource<List<OrderHistoryResponseBody>> {
        return try {
            val response = orderHistoryRestInterface.getOrdersHistoryOldAuthentication(
                ssoUserId,
                dateFrom?.let { with(DateMappers) { it.toLacalDateString() } },
                dateTo?.let { with(DateMappers) { it.toLacalDateString() } },
                maxItemsInPage,
                skip,
                categories.joinToString(","),
                onlyUnpaid
            )

            if (response.isSuccessful)
                // The body is passed through without a null check, so a success here may carry a
                // null list.
                Resource.success(response.code(), response.body())
            else
                Resource.error(response.code(), null, response.message())

        } catch (e: Exception) {
            // Any caught exception is reported as status 400 with the throwable's message, which may
            // be null. Callers cannot tell it apart from a real HTTP 400.
            Resource.error(400, null, e.message)
        }
    }

    /**
     * Paging and categories are nullable. A null categories list yields a null parameter, so
     * tariff_types is left out entirely rather than sent empty. There is no onlyUnpaid flag
     * because the endpoint itself is the unpaid one.
     */
    override suspend fun getUnpaidOrdersHistory(
        authorizationToken: String,
        dateFrom: Date?,
        dateTo: Date?,
        skip: Int?,
        maxItemsInPage: Int?,
        categories: List<String>?
    ): NetworkResult<List<OrderHistoryResponseBody>> {
        return try {
            val response = orderHistoryRestInterface.getUnpaidOrdersHistory(
                authorizationToken,
                dateFrom?.let { with(DateMappers) { it.toLacalDateString() } },
                dateTo?.let { with(DateMappers) { it.toLacalDateString() } },
                maxItemsInPage,
                skip,
                categories?.joinToString(",")
            )

            if (response.isSuccessful)
                // Same null-body behaviour as getOrdersHistory: a missing body ends up as
                // NetworkException.
                NetworkResult.NetworkSuccess(response.body()!!)
            else
                NetworkResult.NetworkError(response.code(), response.message())

        } catch (e: Exception) {
            NetworkResult.NetworkException(e)
        }
    }

    /**
     * Mirrors getUnpaidOrdersHistory, with the Resource mapping used by the other ssoUserId
     * methods.
     */
    override suspend fun getUnpaidOrdersHistoryOldAuthentication(
        ssoUserId: String,
        dateFrom: Date?,
        dateTo: Date?,
        skip: Int?,
        maxItemsInPage: Int?,
        categories: List<String>?
    ): Resource<List<OrderHistoryResponseBody>> {
        return try {
            val response = orderHistoryRestInterface.getUnpaidOrdersHistoryOldAuthentication(
                ssoUserId,
                dateFrom?.let { with(DateMappers) { it.toLacalDateString() } },
                dateTo?.let { with(DateMappers) { it.toLacalDateString() } },
                maxItemsInPage,
                skip,
                categories?.joinToString(",")
            )

            if (response.isSuccessful)
                // As in the other Resource methods, a null body is not rejected.
                Resource.success(response.code(), response.body())
            else
                Resource.error(response.code(), null, response.message())

        } catch (e: Exception) {
            Resource.error(400, null, e.message)
        }
    }

    /**
     * Takes no filters or paging; only the token is forwarded.
     */
    override suspend fun getUnpaidOrdersSummary(authorizationToken: String): NetworkResult<UnpaidOrdersSummaryResponseBody> {
        return try {
            val response = orderHistoryRestInterface.getUnpaidOrdersSummary(authorizationToken)

            if (response.isSuccessful)
                // A missing summary body throws here and is returned as NetworkException by the
                // catch.
                NetworkResult.NetworkSuccess(response.body()!!)
            else
                NetworkResult.NetworkError(response.code(), response.message())

        } catch (e: Exception) {
            NetworkResult.NetworkException(e)
        }
    }

    /**
     * Summary counterpart for the user-id header, returning Resource.
     */
    override suspend fun getUnpaidOrdersSummaryOldAuthentication(ssoUserId: String): Resource<UnpaidOrdersSummaryResponseBody> {
        return try {
            val response = orderHistoryRestInterface.getUnpaidOrdersSummaryOldAuthentication(ssoUserId)

            if (response.isSuccessful)
                Resource.success(response.code(), response.body())
            else
                Resource.error(response.code(), null, response.message())

        } catch (e: Exception) {
            // Exceptions share the 400 mapping used by the other ssoUserId methods.
            Resource.error(400, null, e.message)
        }
    }

}
