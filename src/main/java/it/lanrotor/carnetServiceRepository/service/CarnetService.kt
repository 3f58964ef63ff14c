package it.lanrotor.carnetServiceRepository.service

import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.carnetServiceRepository.repository.CarnetResponseBody
import it.lanrotor.carnetServiceRepository.repository.ICarnetRepository
import it.lanrotor.carnetServiceRepository.repository.results.CarnetRepositoryResult
import it.lanrotor.carnetServiceRepository.service.mappers.toCarnetEntity
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.sso.service.ISSOService

import javax.inject.Inject

/**
 * Carnets of the logged user. A user token of the old login selects the User-Token calls; the
 * NEW_LOGIN answer switches to the authorization token of the new authentication. Carnets read
 * from the server replace the stored ones; without update the stored carnets are returned when
 * there are any.
 */
class CarnetService @Inject constructor(
    private val authenticationService: IAuthenticationService,
    private val ssoService: ISSOService,
    private val carnetRepository: ICarnetRepository
) : ICarnetService {

    /**
     * The stored carnets are read first so that every failure path can return them as data.
     */
    override suspend fun getCarnets(update: Boolean, deviceToken: String): Resource<List<Carnet>> {
        val stored = carnetRepository.getLocalCarnets().map { Carnet(CarnetResponseBody(it)) }
        // With update false, an empty store still goes to the server.
        if (!update && stored.isNotEmpty()) return Resource.success(200, stored)

        // A successful user token means the old login. A NEW_LOGIN error switches to the
        // authorization token. Any other result fails with 400 and returns the stored list.
        val userResult = ssoService.getUserToken()
        val response: Resource<List<CarnetResponseBody>> = when {
            // A null user token is sent as an empty string rather than failing.
            userResult.status == Status.SUCCESS ->
                carnetRepository.getCarnetsOldAuthentication(deviceToken, userResult.data ?: "")
            userResult.status == Status.ERROR && userResult.code == ssoService.NEW_LOGIN -> {
                val token = authenticationService.getAuthorizationToken()
                // A missing authorization token fails with 400 without calling the server.
                if (token.isFailure) return Resource.error(400, stored, null)
                carnetRepository.getCarnets(deviceToken, token.getOrNull() ?: "").toResource()
            }
            else -> return Resource.error(400, stored, null)
        }

        // A failed read keeps the stored carnets as data, so the wallet can still show them.
        if (response.status != Status.SUCCESS) return Resource.error(response.code, stored, response.message)

        // Null data on a successful response is treated as no carnets.
        val carnets = response.data.orEmpty().map { Carnet(it) }
        // The store is written only after a successful read, and before returning.
        carnetRepository.updateDao(carnets.map { it.toCarnetEntity() })
        return Resource.success(response.code, carnets)
    }

    override suspend fun detach(deviceToken: String, pnr: String): Resource<Carnet> {
        val userResult = ssoService.getUserToken()
        val response: Resource<CarnetResponseBody> = when {
            userResult.status == Status.SUCCESS ->
                carnetRepository.detachOldAuthentication(deviceToken, userResult.data ?: "", pnr)
            userResult.status == Status.ERROR && userResult.code == ssoService.NEW_LOGIN -> {
                val token = authenticationService.getAuthorizationToken()
                // Unlike getCarnets, a failed detach carries no data.
                if (token.isFailure) return Resource.error(400, null, null)
                carnetRepository.detach(deviceToken, token.getOrNull() ?: "", pnr).toResource()
            }
            else -> return Resource.error(400, null, null)
        }

        val body = response.data
        // A success without a body is also an error, and keeps the response code.
        if (response.status != Status.SUCCESS || body == null) return Resource.error(response.code, null, response.message)

        // The stored row of this PNR is overwritten in place, keeping its key.
        val carnet = Carnet(body)
        // With no stored row for this PNR, the key falls back to 0.
        val storedKey = carnetRepository.getLocalCarnets().firstOrNull { it.pnr == pnr }?.key ?: 0L
        carnetRepository.updateDaoCarnet(carnet.toCarnetEntity().copy(key = storedKey))
        return Resource.success(response.code, carnet)
    }

    /**
     * Exceptions are reported as 400 with no message, as the old-authentication calls do.
     */
    private fun <T> CarnetRepositoryResult<T>.toResource(): Resource<T> =
        when (this) {
            is CarnetRepositoryResult.CarnetRepositorySuccess -> Resource.success(200, data)
            is CarnetRepositoryResult.CarnetRepositoryError -> Resource.error(code, null, message)
            is CarnetRepositoryResult.CarnetRepositoryException -> Resource.error(400, null, null)
        }
}
