/*
 * Calls the card-pass REST endpoints about virtual devices and wraps each outcome in a Resource or
 * NetworkResult that carries an HTTP-style code. Most methods first fetch an SSO user token and an
 * authorization token, and then call cardsRestInterface with the device UUID from aepService.
 * isPhonePassAlreadyActive is built on getDeviceStatus. transferAllCardsOnThisDevice first lists
 * the other devices, then asks the server to move their cards to this device, and turns the
 * per-device results into one Boolean. Failures during the network calls are caught and mapped to
 * error codes instead of being thrown.
 */
package it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService

import it.lanrotor.aep.services.IDematerializedSubscriptionService
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.authentication.services.models.AuthenticationServiceResult
import it.lanrotor.cardPassRepositoryAndService.repository.network.CardsRestInterface
import it.lanrotor.cardPassRepositoryAndService.repository.network.models.TransferCardsRequestBody
import it.lanrotor.cardPassRepositoryAndService.repository.network.models.TransferCardsResponse
import it.lanrotor.cardPassRepositoryAndService.repository.network.models.TransferCardsResponseStatus
import it.lanrotor.cardPassRepositoryAndService.repository.network.models.VirtualDeviceResponse
import it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.mappers.toVirtualDeviceStatus
import it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.models.PhonePassRequest
import it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.models.VirtualDeviceStatus
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.sso.service.ISSOService
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.Response

/**
 * Each constructor dependency overrides a property of IVirtualDevicesRepository, so code that
 * holds only the interface reads these same instances.
 */
class VirtualDevicesRepository @Inject constructor(
    override val cardsRestInterface: CardsRestInterface,
    override val ssoService: ISSOService,
    override val aepService: IDematerializedSubscriptionService,
    override val authenticationService: IAuthenticationService
) : IVirtualDevicesRepository {

    override suspend fun getDeviceStatus(): Resource<VirtualDeviceStatus> {
        return try {
            val userTokenResponse = ssoService.getUserToken()
            val authorizationTokenResponse = authenticationService.getAuthorizationToken().getOrNull() ?: ""

            // Returns 403 only when both tokens are unavailable. If either one exists the request
            // goes ahead and the missing one is sent as an empty string. For example, a failed SSO
            // lookup with a non-blank authorization token still calls the endpoint with ssoToken
            // "".
            if (userTokenResponse.status != Status.SUCCESS && authorizationTokenResponse.isBlank()) {
                return Resource.error(403)
            }

            val result =
                cardsRestInterface.getVirtualDeviceStatus(
                    ssoToken = userTokenResponse.data ?: "",
                    deviceId = aepService.getDeviceUUId(),
                    authorizationToken = authorizationTokenResponse
                )

            if (result.isSuccessful) {
                // A successful response with a null body still yields success status, but with
                // null data.
                return Resource.success(
                    result.code(),
                    result.body()?.toVirtualDeviceStatus()
                )
            }

            // For a 404 whose JSON error body has "code" equal to 20, the error keeps the 404
            // code. Any other readable error body becomes 500. A missing error body, invalid JSON
            // or a missing "code" key falls into the inner catch, which returns 500 with the HTTP
            // message.
            try {
                val errorBody = result.errorBody()!!
                val errorJson = JSONObject(errorBody.string())
                if (result.code() == 404 && errorJson.getInt("code") == 20)
                    Resource.error(result.code())
                else
                    Resource.error(code = 500, message = result.errorBody().toString())
            } catch (exception: Exception) {
                Resource.error(code = 500, message = result.message())
            }

        } catch (exception: Exception) {
            // This outer catch also covers exceptions from fetching the tokens and from the
            // network call itself.
            Resource.error(code = 500, message = "")
        }
    }

    override suspend fun getPhonePassRequests(): NetworkResult<PhonePassRequest> {
        return try {
            // This method needs only the authorization token and the user's legacySSOUserId. It
            // sends no SSO token and no device ID.
            val authorizationTokenResponse = authenticationService.getAuthorizationToken().getOrNull() ?: ""

            // The return inside the else branch exits the whole function. Any non-success result
            // from getUserInfo therefore ends the call with 403.
            val userInfo =
                when (val result = authenticationService.getUserInfo()){
                    is AuthenticationServiceResult.AuthenticationServiceSuccess -> result.data
                    else -> return NetworkResult.NetworkError(403, null)
                }

            // Missing user info, missing metadata or a missing legacySSOUserId also ends the call
            // with 403.
            val legacySSOUserId = userInfo?.metadata?.legacySSOUserId ?: return NetworkResult.NetworkError(403, null)

            if(authorizationTokenResponse.isBlank()) return NetworkResult.NetworkError(403, null)

            val response = cardsRestInterface.getPhonePassRequests(
                legacySSOUserId = legacySSOUserId.toString(),
                authorizationToken = authorizationTokenResponse
            )

            // A failed response or a null body yields code 0, which sets these failures apart from
            // the 403 authorization failures above.
            if(response.isSuccessful && response.body() != null) NetworkResult.NetworkSuccess(response.body()!!)
            else NetworkResult.NetworkError(0, null)

        } catch (e:Exception) {
            NetworkResult.NetworkError(0, null)
        }
    }

    override suspend fun getVirtualCardsAvailableOnOtherDevices(): Resource<List<VirtualDeviceResponse>> {
        // Unlike getDeviceStatus, the tokens are fetched outside the try, so exceptions thrown
        // while getting them reach the caller.
        val userTokenResponse = ssoService.getUserToken()
        val authorizationTokenResponse = authenticationService.getAuthorizationToken().getOrNull() ?: ""

        if (userTokenResponse.status != Status.SUCCESS && authorizationTokenResponse.isBlank()) {
            return Resource.error(403)
        }

        return try {
            val response = cardsRestInterface.getVirtualDevices(
                ssoToken = userTokenResponse.data ?: "",
                deviceId = aepService.getDeviceUUId(),
                authorizationToken = authorizationTokenResponse
            )

            if (response.isSuccessful) {
                // Keeps only devices that hold at least one virtual card and are not the client
                // virtual device. A null body throws here and is caught below as 400.
                var deviceList = response.body()!!
                    .filter { it.virtualCards.isNotEmpty() && !it.isClientVirtualDevice }

                return Resource.success(
                    code = response.code(),
                    data = deviceList
                )
            }

            val errorBody = response.errorBody()!!
            val errorJson = JSONObject(errorBody.string())

            // A 500 whose JSON "error" field equals the given text becomes 600, a 409 keeps its
            // code, and everything else becomes 500. Every branch returns an empty list as data.
            // If the error body cannot be parsed, the catch returns 400.
            when {
                response.code() == 500 && errorJson.getString("error") == "Unavailable user fiscal code" ->
                    Resource.error(code = 600, data = emptyList())
                response.code() == 409 ->
                    Resource.error(code = 409, data = emptyList())
                else ->
                    Resource.error(
                    code = 500,
                    data = emptyList<VirtualDeviceResponse>(),
                    message = response.errorBody().toString()
                )
            }

        } catch (exception: Exception) {
            Resource.error(code = 400)
        }
    }

    override suspend fun isPhonePassAlreadyActive(): Boolean {
        // Any non-success status from getDeviceStatus, including the 404 case, counts as not
        // active.
        val result = getDeviceStatus()

        return if (result.status == Status.SUCCESS) {
            result.data!!.containsVirtualCards
        } else {
            false
        }
    }

    override suspend fun transferAllCardsOnThisDevice(): Resource<Boolean> {
        val userTokenResponse = ssoService.getUserToken()
        val authorizationTokenResponse = authenticationService.getAuthorizationToken().getOrNull() ?: ""

        if (userTokenResponse.status != Status.SUCCESS && authorizationTokenResponse.isBlank()) {
            return Resource.error(403)
        }

        // Declared outside the first try so the second phase can read it. It is assigned only on
        // the path that reaches the transfer call without returning.
        val transferCardsResponse: Response<List<TransferCardsResponse>>

        try {
            val response = cardsRestInterface.getVirtualDevices(
                ssoToken = userTokenResponse.data ?: "",
                deviceId = aepService.getDeviceUUId(),
                authorizationToken = authorizationTokenResponse
            )

            if (!response.isSuccessful)
                return Resource.error(response.code())

            // Uses the same filter as getVirtualCardsAvailableOnOtherDevices, so the transfer
            // targets the devices that method would list. If nothing matches, the request is still
            // sent with an empty ID list.
            var deviceList = response.body()!!
                .filter { it.virtualCards.isNotEmpty() && !it.isClientVirtualDevice }

            val deviceIds = deviceList.map { it.aepDeviceId }
            val body = TransferCardsRequestBody(deviceIds)

            transferCardsResponse = cardsRestInterface.transferCards(
                ssoToken = userTokenResponse.data ?: "",
                deviceId = aepService.getDeviceUUId(),
                authorizationToken = authorizationTokenResponse,
                requestBody = body
            )

        } catch (exception: Exception) {
            // An exception while listing or transferring gives 400, while an unsuccessful listing
            // response returns its own HTTP code.
            return Resource.error(400)
        }

        return try {
            if(!transferCardsResponse.isSuccessful)
                return Resource.error(transferCardsResponse.code())

            // Shadows the outer response with its body list. A null body throws and is caught as
            // 400.
            val transferCardsResponse = transferCardsResponse.body()!!

            // The loop stops at the first entry that is not SUCCESS. An empty list leaves
            // allSucceeded true, so the result is true.
            var allSucceeded = true

            for (response in transferCardsResponse) {
                if (response.status != TransferCardsResponseStatus.SUCCESS) {
                    allSucceeded = false
                    break
                }
            }

            if (allSucceeded) {
                return Resource.success(
                    code = 200,
                    data = true
                )
            }

            // A partial failure still reports success status with code 200. Only the false data
            // value signals it.
            Resource.success(
                code = 200,
                data = false
            )
        } catch (exception: Exception) {
            Resource.error(code = 400)
        }
    }
}
