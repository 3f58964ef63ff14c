/*
 * Contract for carnet access: remote fetch and detach with device and authorization tokens,
 * parallel variants with a user token that return Resource instead, and local storage of
 * CarnetEntity rows.
 */
package it.lanrotor.carnetServiceRepository.repository

import it.lanrotor.carnetServiceRepository.repository.results.CarnetRepositoryResult
import it.lanrotor.core.models.Resource
import it.lanrotor.repository.repositories.carnet.room.CarnetEntity

interface ICarnetRepository {

    suspend fun getCarnets(
        deviceToken: String,
        authorizationToken: String
    ): CarnetRepositoryResult<List<CarnetResponseBody>>

    suspend fun detach(
        deviceToken: String,
        authorizationToken: String,
        pnr: String
    ): CarnetRepositoryResult<CarnetResponseBody>

    suspend fun getCarnetsOldAuthentication(deviceToken: String, userToken: String): Resource<List<CarnetResponseBody>>

    suspend fun detachOldAuthentication(deviceToken: String, userToken: String, pnr: String): Resource<CarnetResponseBody>

    /**
     * The update and read methods below work on CarnetEntity, not on the CarnetResponseBody
     * returned by the remote calls.
     */
    suspend fun updateDao(carnetList: List<CarnetEntity>)

    suspend fun updateDaoCarnet(carnet: CarnetEntity)

    suspend fun getLocalCarnets(): List<CarnetEntity>
}
