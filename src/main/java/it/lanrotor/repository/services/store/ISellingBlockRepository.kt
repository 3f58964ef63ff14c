/*
 * Contract for fetching out-of-order endpoints wrapped in a NetworkResult; SellingBlockRepository
 * implements it.
 */
package it.lanrotor.repository.services.store

import it.lanrotor.core.models.NetworkResult
import it.lanrotor.repository.services.store.models.OutOfOrderEndpoint

import java.io.Serializable

interface ISellingBlockRepository: Serializable {

    suspend fun getStoreStatus(): NetworkResult<List<OutOfOrderEndpoint>>
}
