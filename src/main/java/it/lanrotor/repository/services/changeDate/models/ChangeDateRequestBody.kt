/*
 * Holds the body of a change-date request, which Gson maps to snake_case JSON keys, and which
 * Serializable allows to go through Java serialization.
 */
package it.lanrotor.repository.services.changeDate.models

import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.services.orderManager.models.OrderSolutionData
import java.io.Serializable

/**
 * Only tripData and trains are declared nullable, but Gson can still leave pnrs or newDate null
 * when a JSON key is missing.
 */
data class ChangeDateRequestBody(
    @SerializedName("pnrs")
    val pnrs: List<String>,
    @SerializedName("new_date")
    val newDate: String,
    @SerializedName("trip_data")
    val tripData: ChangeDateTripData?,
    @SerializedName("trains")
    val trains: List<OrderSolutionData.OrderSolutionDataTrain>?
) : Serializable
