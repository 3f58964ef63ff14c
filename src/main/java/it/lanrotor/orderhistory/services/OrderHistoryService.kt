/*
 * Fetches a user's order history, unpaid orders and an unpaid-orders summary, and wraps each
 * answer in a Resource. Each of the three methods takes the same path: it asks ssoService for a
 * user token and, on success, calls the repository's OldAuthentication variant with that token's
 * data as a string. Otherwise, and only when the SSO code equals NEW_LOGIN, it gets an
 * authorization token from authenticationService and calls the other repository variant, whose
 * NetworkResult is turned into a Resource. Most failures that carry no usable response become a
 * 500 error with no message.
 */
package it.lanrotor.orderhistory.services

import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.orderhistory.repositories.IOrderHistoryRepository
import it.lanrotor.orderhistory.services.models.OrderHistory
import it.lanrotor.orderhistory.services.models.UnpaidOrdersSummary
import it.lanrotor.sso.service.ISSOService
import java.util.Date
import javax.inject.Inject

class OrderHistoryService @Inject constructor(
    private val authenticationService: IAuthenticationService,
    private val orderHistoryRepository: IOrderHistoryRepository,
    private val ssoService: ISSOService
) : IOrderHistoryService {

    override suspend fun getOrdersHistory(
        dateFrom: Date,
        dateTo: Date,
        skip: Int,
        maxItemsInPage: Int,
        categories: List<String>,
        onlyUnpaid: Boolean
    ): Resource<List<OrderHistory>> {
        val resource = ssoService.getUserToken()
        if (resource.status == Status.SUCCESS) {
            val oldResource = orderHistoryRepository.getOrdersHistoryOldAuthentication(
                ssoService.getUserToken().data.toString(),
                dateFrom,
                dateTo,
                skip,
                maxItemsInPage,
                categories,
                onlyUnpaid
            )
            return if (oldResource.status == Status.SUCCESS) {
                // A null payload stays null inside this success resource, because of the safe
                // call, rather than becoming an empty list; the repository's own code is kept.
                Resource.success(oldResource.code, oldResource.data?.map { OrderHistory(it) })
            } else {
                // Failure keeps the repository's code and message but drops any data.
                Resource.error(oldResource.code, null, oldResource.message)
            }
        }

        // Only a request for a new login falls back to the authorization token
        if (resource.code != ssoService.NEW_LOGIN) {
            // Any other SSO failure ends here as a plain 500, and the SSO code and message are not
            // passed on.
            return Resource.error(500, null, null)
        }
        val result = authenticationService.getAuthorizationToken()
        // result is a Kotlin Result, so this check is what lets getOrThrow below return the token
        // instead of throwing.
        if (!result.isSuccess) {
            return Resource.error(500, null, null)
        }
        val networkResult = orderHistoryRepository.getOrdersHistory(
            result.getOrThrow(),
            dateFrom,
            dateTo,
            skip,
            maxItemsInPage,
            categories,
            onlyUnpaid
        )

        // The when is used as an expression with no else branch, so it must cover every
        // NetworkResult case. Success always reports 200, whatever status the server sent.
        return when (networkResult) {
            is NetworkResult.NetworkSuccess -> Resource.success(
                200,
                networkResult.data.map { OrderHistory(it) })
            is NetworkResult.NetworkError -> Resource.error(
                networkResult.code,
                null,
                networkResult.message
            )
            is NetworkResult.NetworkException -> Resource.error(500, null, null)
        }
    }

    /**
     * Unlike getOrdersHistory, every filter may be null and is passed to the repository unchanged,
     * and there is no onlyUnpaid flag.
     */
    override suspend fun getUnpaidOrdersHistory(
        dateFrom: Date?,
        dateTo: Date?,
        skip: Int?,
        maxItemsInPage: Int?,
        categories: List<String>?
    ): Resource<List<OrderHistory>> {
        val resource = ssoService.getUserToken()
        if (resource.status == Status.SUCCESS) {
            try {
                val oldResource = orderHistoryRepository.getUnpaidOrdersHistoryOldAuthentication(
                    ssoService.getUserToken().data.toString(),
                    dateFrom,
                    dateTo,
                    skip,
                    maxItemsInPage,
                    categories
                )
                return if (oldResource.status == Status.SUCCESS) {
                    // Success here assumes non-null data. A null payload yields the invalid-response
                    // error instead of an empty list.
                    Resource.success(oldResource.code, (oldResource.data ?: return Resource.error(400, null, "Exception - /orders/unpaid response not valid")).map { OrderHistory(it) })
                } else {
                    Resource.error(oldResource.code, null, oldResource.message)
                }
            } catch (e: Error) {
                // Only throwables of type Error reach this handler. Exceptions propagate to the
                // caller.
                return Resource.error(400, null, "Exception - /orders/unpaid response not valid")
            }
        }

        // Only a request for a new login falls back to the authorization token
        if (resource.code != ssoService.NEW_LOGIN) {
            // Unlike the other two methods, this non-NEW_LOGIN failure carries the
            // invalid-response message.
            return Resource.error(500, null, "Exception - /orders/unpaid response not valid")
        }
        val result = authenticationService.getAuthorizationToken()
        if (!result.isSuccess) {
            return Resource.error(500, null, null)
        }
        val networkResult = orderHistoryRepository.getUnpaidOrdersHistory(
            result.getOrThrow(),
            dateFrom,
            dateTo,
            skip,
            maxItemsInPage,
            categories
        )

        // The mapping matches getOrdersHistory: success is reported as 200, and an exception
        // becomes a 500 with no message.
        return when (networkResult) {
            is NetworkResult.NetworkSuccess -> Resource.success(
                200,
                networkResult.data.map { OrderHistory(it) })
            is NetworkResult.NetworkError -> Resource.error(
                networkResult.code,
                null,
                networkResult.message
            )
            is NetworkResult.NetworkException -> Resource.error(500, null, null)
        }
    }

    override suspend fun unpaidOrdersSummary(): Resource<UnpaidOrdersSummary> {
        val resource = ssoService.getUserToken()
        if (resource.status == Status.SUCCESS) {
            val oldResource = orderHistoryRepository.getUnpaidOrdersSummaryOldAuthentication(
                ssoService.getUserToken().data.toString()
            )
            if (oldResource.status == Status.SUCCESS) {
                // The Elvis return exits with a 400 before UnpaidOrdersSummary is built when the
                // payload is null. The success Resource carries only the status and summary, not
                // the repository's code.
                return UnpaidOrdersSummary(oldResource.data ?: return Resource.error(400, null, null)).let {
                    Resource(oldResource.status, it)
                }
            }
            // Failure forwards the repository's status and message. Unlike the other methods, it
            // does not set a code.
            return Resource(oldResource.status, null, message = oldResource.message)
        }

        // Only a request for a new login falls back to the authorization token
        if (resource.code != ssoService.NEW_LOGIN) {
            return Resource.error(500, null, null)
        }
        val result = authenticationService.getAuthorizationToken()
        if (!result.isSuccess) {
            return Resource.error(500, null, null)
        }
        val networkResult = orderHistoryRepository.getUnpaidOrdersSummary(
            result.getOrThrow()
        )

        // Success is always reported as 200, and the raw summary data is wrapped in
        // UnpaidOrdersSummary.
        return when (networkResult) {
            is NetworkResult.NetworkSuccess -> Resource.success(
                200,
                UnpaidOrdersSummary(networkResult.data))
            is NetworkResult.NetworkError -> Resource.error(networkResult.code, null, networkResult.message)
            is NetworkResult.NetworkException -> Resource.error(500, null, null)
        }
    }
}
