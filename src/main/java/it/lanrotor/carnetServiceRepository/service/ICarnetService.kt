/*
 * Suspend contract for fetching a device token's carnets and detaching one by pnr, with results
 * wrapped in Resource.
 */
package it.lanrotor.carnetServiceRepository.service

import it.lanrotor.core.models.Resource

interface ICarnetService {

    suspend fun getCarnets(update: Boolean, deviceToken: String): Resource<List<Carnet>>

    suspend fun detach(deviceToken: String, pnr: String): Resource<Carnet>
}
