/*
 * Declares what a virtual-device repository must offer: the SSO, authentication and subscription
 * services and the cards REST interface it exposes as properties, plus five suspend operations.
 * Phone-pass requests come back in a NetworkResult, while device status, other-device cards and
 * the transfer come back in a Resource.
 */
package it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService

import it.lanrotor.aep.services.IDematerializedSubscriptionService
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.cardPassRepositoryAndService.repository.network.CardsRestInterface
import it.lanrotor.cardPassRepositoryAndService.repository.network.models.VirtualDeviceResponse
import it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.models.PhonePassRequest
import it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.models.VirtualDeviceStatus
import it.lanrotor.core.models.NetworkResult
import it.lanrotor.core.models.Resource
import it.lanrotor.sso.service.ISSOService

interface IVirtualDevicesRepository {
    val ssoService: ISSOService
    val authenticationService: IAuthenticationService
    val aepService: IDematerializedSubscriptionService

    val cardsRestInterface: CardsRestInterface

    suspend fun getPhonePassRequests(): NetworkResult<PhonePassRequest>
    suspend fun getDeviceStatus(): Resource<VirtualDeviceStatus>
    /**
     * Returns a bare Boolean, so no error detail travels with this answer.
     */
    suspend fun isPhonePassAlreadyActive(): Boolean
    suspend fun getVirtualCardsAvailableOnOtherDevices():  Resource<List<VirtualDeviceResponse>>
    suspend fun transferAllCardsOnThisDevice(): Resource<Boolean>
}
