/*
 * Fetches profile data (informative entries, order documents and order history) from the
 * application's shared REST interface. It wraps each result in a Resource that carries a code,
 * data and message. Each method catches any exception from the request and turns it into an error
 * Resource with code 400 and "Connection error". The two order methods run on Dispatchers.IO
 * inside the caller's scope and return a Deferred that the caller must await.
 */
package it.dalrodor.app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.Informative
import it.dalrodor.app.model.network.profile.orderDocuments.OrderDocumentsResponse
import it.dalrodor.app.model.network.profile.ordersHistory.OrdersHistoryResponseItem
import it.dalrodor.app.repository.interfaces.IProfileRepository
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.sso.service.ISSOService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import retrofit2.Response
import javax.inject.Inject

class ProfileRepository @Inject constructor(
    val ssoService: ISSOService,
    val authenticationService: IAuthenticationService
) : IProfileRepository {

    override suspend fun getInformative(): LiveData<Resource<List<Informative>>> {
        val response = try {
            TNApplication.instance.restInterface.getInformative()
        } catch (exp: Exception) {
            null
        }
        if (response === null)
            // A thrown or missing response gives code 400 with an empty list, not null data.
            return MutableLiveData(Resource.error(400, emptyList(), "Connection error"))
        else {
            return if (response.isSuccessful) {
                // Entries whose section is "privacy" are removed; a null body stays null.
                MutableLiveData(Resource.success(response.code(), response.body()?.filter { informative ->
                    informative.section != "privacy"
                }))
            } else
                MutableLiveData(Resource.error(response.code(), null, response.errorBody()?.string()))
        }
    }

    override suspend fun getOrderDocumentsAsync(
        coroutineScope: CoroutineScope,
        orderId: String
    ): Deferred<Resource<OrderDocumentsResponse>> {
        return coroutineScope.async(Dispatchers.IO) {
            val response: Response<OrderDocumentsResponse>? = try {
                val tokenResource = ssoService.getUserToken()
                when {
                    tokenResource.status == Status.SUCCESS -> {
                        // The token sent here comes from a second getUserToken call, made with
                        // runBlocking inside the IO coroutine.
                        TNApplication.instance.restInterface.getOrderDocumentsOlderAuthentication(
                            orderId,
                            runBlocking { ssoService.getUserToken().data }
                        )
                    }
                    // If the SSO result carries the NEW_LOGIN code, the request uses an
                    // authorization from the authentication service instead. A failed
                    // authorization result and any other SSO status both end as null, and the code
                    // below reports null as a connection error.
                    tokenResource.code == ssoService.NEW_LOGIN -> {
                        authenticationService.getAuthorizationToken()
                            .getOrNull()?.let { authorization ->
                            TNApplication.instance.restInterface.getOrderDocuments(
                                authorization,
                                orderId
                            )
                        }
                    }
                    else -> null
                }
            } catch (exp: Exception) {
                null
            }

            when {
                response === null -> Resource.error(400, null, "Connection error")
                // This case is checked before isSuccessful because a 404 is not successful. It
                // means an order with no documents gets a success with an empty
                // OrderDocumentsResponse.
                response.code() == 404 -> Resource.success(
                    response.code(),
                    OrderDocumentsResponse(null, null)
                )
                response.isSuccessful -> Resource.success(response.code(), response.body())
                else -> Resource.error(response.code(), null, response.errorBody()?.string())
            }
        }
    }

    override suspend fun getOrdersHistoryAsync(
        coroutineScope: CoroutineScope,
        dateFrom: String,
        dateTo: String,
        page: Int,
        pageSize: Int,
        states: List<String>
    ): Deferred<Resource<List<OrdersHistoryResponseItem>>> {
        return coroutineScope.async(Dispatchers.IO) {
            val response: Response<List<OrdersHistoryResponseItem>>? = try {
                // The offset is page * pageSize, so pages start at zero: page 2 with pageSize 20
                // skips 40 items. A missing legacy user id is sent as an empty string.
                TNApplication.instance.restInterface.getOrdersHistory(
                    ssoService.legacyUserId ?: "",
                    dateFrom,
                    dateTo,
                    pageSize,
                    page * pageSize,
                    states,
                    TNUtils.appLanguageParam
                )
            } catch (exp: Exception) {
                null
            }

            when {
                // Connection failures give an empty list, while HTTP errors below give null data.
                response === null -> Resource.error(400, emptyList(), "Connection error")
                response.isSuccessful -> Resource.success(response.code(), response.body())
                else -> Resource.error(response.code(), null, response.errorBody()?.string())
            }
        }
    }


}
