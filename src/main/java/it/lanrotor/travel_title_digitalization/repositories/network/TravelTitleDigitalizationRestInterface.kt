/*
 * Defines the smart card endpoints for Retrofit, which generates the implementation that
 * TravelTitleDigitalizationRepository calls. Both methods return Response rather than the bare
 * body. As a result, HTTP error statuses arrive as values instead of exceptions, and the
 * repository maps them to Resource.
 */
package it.lanrotor.travel_title_digitalization.repositories.network

import it.lanrotor.travel_title_digitalization.repositories.network.models.ContractDigitalizationRequestBody
import it.lanrotor.travel_title_digitalization.repositories.network.models.ContractDigitalizationResponseBody
import it.lanrotor.travel_title_digitalization.repositories.network.models.SmartCardDetailsResponseBody
import java.io.Serializable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TravelTitleDigitalizationRestInterface : Serializable {

    /**
     * The arguments are sent as the query parameters serial_number, origin_mir_code and
     * destination_mir_code. The leading slash resolves the path against the host root of the base
     * URL.
     */
    @GET("/smartcard/contracts")
    suspend fun getSmartContracts(
        @Query("serial_number") serialNumber: String,
        @Query("origin_mir_code") originMirCode: String,
        @Query("destination_mir_code") destinationMirCode: String
    ): Response<SmartCardDetailsResponseBody>

    /**
     * userToken goes in the User-Token header, and the body is serialized by the converter
     * configured on the Retrofit instance.
     */
    @POST("/smartcard/contracts/digitalization")
    suspend fun startContractDigitalization(
        @Header("User-Token") userToken: String,
        @Body contractDigitalizationRequestBody: ContractDigitalizationRequestBody
    ): Response<ContractDigitalizationResponseBody>

}
