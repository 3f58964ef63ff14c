/*
 * Starts contract digitalization and looks up a smart card's contracts through the network
 * repository, turning repository results into Resources that keep the status code and, for
 * lookups, the mapped contracts. digitizeContract reduces one passenger to a list and delegates to
 * digitizeContracts. digitizeContracts first resolves a user token from the SSO service, falling
 * back to the authentication service after a new login, and only then calls the repository.
 * getSmartCardContracts calls the repository directly, with no token, and maps the response body
 * to domain contracts.
 */
package it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService

import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.mappers.DateMappers
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.sso.service.ISSOService
import it.lanrotor.travel_title_digitalization.repositories.network.ITravelTitleDigitalizationRepository
import it.lanrotor.travel_title_digitalization.repositories.network.models.ContractDigitalizationRequestBody
import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.mappers.toSmartCardDetails
import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.mappers.toTiloPassengerRequestBody
import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.models.Contract
import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.models.TiloPassenger
import javax.inject.Inject

/**
 * The three collaborators are constructor-injected, and the service holds no state of its own
 * between calls.
 */
class TravelTitleDigitalizationService @Inject constructor(
    private val ssoService: ISSOService,
    private val travelTitleDigitalizationRepository: ITravelTitleDigitalizationRepository,
    private val authenticationService: IAuthenticationService
) : ITravelTitleDigitalizationService {

    override suspend fun digitizeContract(
        serialNumber: String,
        contractId: String,
        activationDateTime: String,
        originMirCode: String,
        destinationMirCode: String,
        passengerName: String,
        passengerLastName: String,
        passengerBirthDate: String
    ): Resource<Nothing?> {

        // A blank name, such as "" or "  ", sends an empty passenger list, so the last name and
        // birth date are ignored and the birth date is never parsed. Any non-blank name yields
        // exactly one passenger.
        return this.digitizeContracts(
            serialNumber,
            contractId,
            activationDateTime,
            originMirCode,
            destinationMirCode,
            if (passengerName.isNotBlank())
                listOf(
                    TiloPassenger(
                        with(DateMappers) { passengerBirthDate.parseDate() },
                        passengerLastName,
                        passengerName
                    )
                )
            else emptyList()
        )
    }

    override suspend fun digitizeContracts(
        serialNumber: String,
        contractId: String,
        activationDateTime: String,
        originMirCode: String,
        destinationMirCode: String,
        passengers: List<TiloPassenger>
    ): Resource<Nothing?> {

        // A user token is required to start digitalization. The contract lookup in
        // getSmartCardContracts does not request one.
        // On a new login, the authorization token (without its "Bearer " scheme) stands in for the SSO user token
        val token = ssoService.getUserToken().let { sso ->
            if (sso.code != ssoService.NEW_LOGIN) sso
            else authenticationService.getAuthorizationToken().getOrNull()?.let { Resource.success(200, it.removePrefix("Bearer ")) } ?: sso
        }

        // Any token failure is reported as 401, whatever its own code, and the repository is not
        // called.
        if (token.status != Status.SUCCESS) {
            return Resource.error(401, null, null)
        }

        // Passengers are converted one by one in list order, and an empty list is sent as it is.
        val startContractDigitalization =
            travelTitleDigitalizationRepository
                .startContractDigitalization(
                    token.data!!,
                    ContractDigitalizationRequestBody(
                        serialNumber,
                        contractId,
                        activationDateTime,
                        originMirCode,
                        destinationMirCode,
                        passengers.map { it.toTiloPassengerRequestBody() }
                    )
                )

        // Only the status and code survive, and any response data is dropped. A repository result
        // with code 500, for example, becomes error(500, null, null).
        return if (startContractDigitalization.status == Status.SUCCESS) {
            Resource.success(startContractDigitalization.code, null)
        } else {
            Resource.error(startContractDigitalization.code, null, null)
        }
    }

    override suspend fun getSmartCardContracts(
        serialNumber: String,
        originMirCode: String,
        destinationMirCode: String
    ): Resource<List<Contract>?> {

        val smartCardContractsRetrieving =
            travelTitleDigitalizationRepository.getSmartCardContracts(
                serialNumber,
                originMirCode,
                destinationMirCode
            )

        // Here the repository's own failure code is passed straight through, unlike token failures
        // in digitizeContracts, which always become 401.
        if (smartCardContractsRetrieving.status != Status.SUCCESS) {
            return Resource.error(smartCardContractsRetrieving.code, null, null)
        }

        // Null response data still ends in success with null contracts rather than an error. A
        // body with no contracts gives an empty list.
        val smartCardDetails = smartCardContractsRetrieving.data?.toSmartCardDetails()

        return Resource.success(smartCardContractsRetrieving.code, smartCardDetails?.contracts)
    }
}
