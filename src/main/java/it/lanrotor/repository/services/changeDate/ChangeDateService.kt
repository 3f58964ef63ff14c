/*
 * Gets change-date solutions for one PNR and submits a date change for several PNRs, mapping each
 * Retrofit answer to a Resource. Both methods do the same steps in the same order: format the
 * date, apply the same token test to choose the legacy or the authorized endpoint, then pass the
 * response to toResource. The response is null when neither token was available. toResource is the
 * only place where HTTP answers become Resources; exceptions are handled by each method's catch.
 */
package it.lanrotor.repository.services.changeDate

import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.repository.repositories.ticket.repository.models.TicketResponseBody
import it.lanrotor.repository.services.changeDate.models.ChangeDateRequestBody
import it.lanrotor.repository.services.changeDate.models.ChangeDateTripData
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.repository.services.orderManager.models.OrderSolutionData
import it.lanrotor.utility.DateUtility

import org.json.JSONObject

import retrofit2.Response

import java.util.Date

/**
 * A usable user token selects the legacy User-Token calls; otherwise the authorization token of
 * the new authentication is used, and without one the call fails with 403 before reaching the
 * server. Exceptions become a 400 error with no message.
 */
class ChangeDateService(
    private val authenticationService: IAuthenticationService,
    private val changeDateRestInterface: ChangeDateRestInterface
) : IChangeDateService {

    override suspend fun getSolutions(
        pnr: String,
        departureDateTime: Date,
        userToken: Resource<String>
    ): Resource<List<HafasSolution>> = try {
        // The Date is turned into epoch milliseconds and then into an ISO date-time string before
        // any token work, so the same string is sent to both endpoint variants.
        val departure = DateUtility.formatDateTimeInISO(departureDateTime.time)
        // The user token counts only when its Resource succeeded and its data is not blank. For
        // example, a SUCCESS holding a blank string, or an ERROR that still carries data, both
        // fall through to the authorization token.
        val legacyToken = userToken.data?.takeIf { userToken.status == Status.SUCCESS && it.isNotBlank() }
        val response = if (legacyToken != null) {
            changeDateRestInterface.getSolutionsLegacy(legacyToken, pnr, departure)
        } else {
            // getOrNull turns a failed token lookup into null, so let is skipped and response
            // stays null instead of an exception being thrown.
            authenticationService.getAuthorizationToken().getOrNull()?.let {
                changeDateRestInterface.getSolutions(it, pnr, departure)
            }
        }
        toResource(response)
    } catch (e: Exception) {
        Resource.error(400, null, null)
    }

    override suspend fun changeDate(
        pnr: List<String>,
        userToken: Resource<String>,
        deviceId: String?,
        calendar: Date,
        changeDateTripData: ChangeDateTripData?,
        orderSolutionDataTrains: List<OrderSolutionData.OrderSolutionDataTrain>?
    ): Resource<TicketResponseBody> = try {
        // Every PNR in the list gets the one new date; the trip data and trains are optional and
        // are put into the body as given, null included.
        val body = ChangeDateRequestBody(
            pnrs = pnr,
            newDate = DateUtility.formatDateTimeInISO(calendar.time),
            tripData = changeDateTripData,
            trains = orderSolutionDataTrains
        )
        // Same token test as in getSolutions, so both operations pick the legacy or the authorized
        // path under identical conditions.
        val legacyToken = userToken.data?.takeIf { userToken.status == Status.SUCCESS && it.isNotBlank() }
        val response = if (legacyToken != null) {
            // deviceId may be null and is handed unchanged to either variant.
            changeDateRestInterface.changeDateLegacy(legacyToken, deviceId, body)
        } else {
            authenticationService.getAuthorizationToken().getOrNull()?.let {
                changeDateRestInterface.changeDate(it, deviceId, body)
            }
        }
        toResource(response)
    } catch (e: Exception) {
        Resource.error(400, null, null)
    }

    /**
     * A failed answer keeps the code and message of its JSON error body when it has one, else the
     * HTTP status and message.
     */
    private fun <T> toResource(response: Response<T>?): Resource<T> {
        // Null here means no request was sent because no token of either kind was available.
        if (response == null) return Resource.error(403, null, null)
        // A success keeps the HTTP code, and the body is passed on as is, which can be null for an
        // answer without content such as a 204.
        if (response.isSuccessful) return Resource.success(response.code(), response.body())
        return try {
            // The error body is read once and parsed as JSON. A missing body (the !! throws), text
            // that is not JSON, or JSON lacking code or message all drop to the catch. For
            // example, {"code":409,"message":"x"} on an HTTP 400 yields error 409 with message x.
            val error = JSONObject(response.errorBody()!!.string())
            Resource.error(error.getInt("code"), null, error.getString("message"))
        } catch (e: Exception) {
            // Fallback example: an HTTP 500 whose body is HTML gives error 500 with the response's
            // status message.
            Resource.error(response.code(), null, response.message())
        }
    }
}
