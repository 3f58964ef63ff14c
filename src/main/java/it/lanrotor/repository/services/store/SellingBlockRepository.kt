/*
 * Builds a Mongo-style filter for selling blocks active right now that target the app, sends it
 * through StoreRestInterface, and maps the outcome to a NetworkResult.
 */
package it.lanrotor.repository.services.store

import com.google.gson.JsonObject

import it.lanrotor.core.models.NetworkResult
import it.lanrotor.repository.services.store.models.OutOfOrderEndpoint

import java.util.Calendar

class SellingBlockRepository(
    private val storeRestInterface: StoreRestInterface
) : ISellingBlockRepository {


    override suspend fun getStoreStatus(): NetworkResult<List<OutOfOrderEndpoint>> {
        return try {
            // Selling blocks active right now and targeting the app
            val today = Calendar.getInstance()
            // Both bounds share one timestamp: the block must end at or after now.
            val toDate = JsonObject().apply {
                addProperty("\$gte", today.timeInMillis)
            }
            // It must also have started at or before now.
            val fromDate = JsonObject().apply {
                addProperty("\$lte", today.timeInMillis)
            }
            // Serializes as {"to_date":{"$gte":t},"from_date":{"$lte":t},"target":"app"}.
            val mongoQuery = JsonObject().apply {
                add("to_date", toDate)
                add("from_date", fromDate)
                addProperty("target", "app")
            }
            // A thrown call becomes null, so it is reported as NetworkError with code 500 and an
            // empty message, not as NetworkException.
            val response = try {
                storeRestInterface.getStoreAvailability(mongoQuery.toString())
            } catch (e: Exception) {
                null
            }
            if (response != null && response.isSuccessful) {
                NetworkResult.NetworkSuccess(response.body()!!)
            } else
                NetworkResult.NetworkError(
                    code = response?.code() ?: 500,
                    message = response?.message() ?: ""
                )
        } catch (e: Exception) {
            NetworkResult.NetworkException(e)
        }
    }
}
