/*
 * Declares one suspend call that creates an order from an OrderCreateRequest and an optional user
 * token, returning the StartPayResponse wrapped in a Resource.
 */
package it.lanrotor.repository.services.orderManager

import it.lanrotor.core.models.Resource
import it.lanrotor.repository.services.orderManager.models.OrderCreateRequest
import it.lanrotor.repository.services.orderManager.models.StartPayResponse

import java.io.Serializable

interface IOrderManagerService : Serializable{

    suspend fun createOrder(orderCreateRequest: OrderCreateRequest, userToken: String?): Resource<StartPayResponse>
}
