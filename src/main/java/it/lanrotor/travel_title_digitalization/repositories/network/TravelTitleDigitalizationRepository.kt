/*
 * Implements the network repository by calling the Retrofit interface and turning each outcome
 * into a Resource. Both methods follow the same mapping. A 2xx response becomes success carrying
 * the HTTP code and the parsed body. Any other status becomes error carrying that code. An
 * Exception thrown by the call becomes error with code 400. Such exceptions therefore reach
 * callers as Resource values, not as throws.
 */
package it.lanrotor.travel_title_digitalization.repositories.network

import it.lanrotor.core.models.Resource
import it.lanrotor.travel_title_digitalization.repositories.network.models.ContractDigitalizationRequestBody
import it.lanrotor.travel_title_digitalization.repositories.network.models.ContractDigitalizationResponseBody
import it.lanrotor.travel_title_digitalization.repositories.network.models.SmartCardDetailsResponseBody
import javax.inject.Inject

class TravelTitleDigitalizationRepository @Inject constructor(
    private val travelTitleDigitalizationRestInterface: TravelTitleDigitalizationRestInterface
) : ITravelTitleDigitalizationRepository {

    override suspend fun getSmartCardContracts(
        serialNumber: String,
        originMirCode: String,
        destinationMirCode: String

    ): Resource<SmartCardDetailsResponseBody> {
        return try {
            // The arguments go to the Retrofit method positionally, in the order they arrive.
            val response = travelTitleDigitalizationRestInterface.getSmartContracts(
                serialNumber, originMirCode, destinationMirCode
            )
            // isSuccessful holds for codes 200 to 299; a 204, for example, gives success with a
            // null body, because Retrofit has no content to parse.
            if (response.isSuccessful) {
                Resource.success(
                    code = response.code(), data = response.body()
                )
            } else {
                // The error body is never read, so a 404 yields error with code 404, no data and
                // no message.
                Resource.error(
                    code = response.code(), data = null, message = null
                )
            }
        } catch (e: Exception) {
            // A thrown exception carries no HTTP code, so a fixed 400 is reported, and by code
            // alone it looks the same as a real 400 response.
            Resource.error(code = 400, data = null, message = null)
        }
    }

    override suspend fun startContractDigitalization(
        userToken: String,
        contractDigitalizationRequestBody: ContractDigitalizationRequestBody

    ): Resource<ContractDigitalizationResponseBody> {
        return try {
            val response = travelTitleDigitalizationRestInterface.startContractDigitalization(
                userToken, contractDigitalizationRequestBody
            )
            // Same status mapping as getSmartCardContracts: a 2xx response becomes success with
            // its body, and any other status becomes error with its code.
            if (response.isSuccessful) {
                Resource.success(
                    code = response.code(), data = response.body()
                )
            } else {
                Resource.error(
                    code = response.code(), data = null, message = null
                )
            }
        } catch (e: Exception) {
            // As above, an exception is reported as error with code 400.
            Resource.error(code = 400, data = null, message = null)
        }
    }
}
