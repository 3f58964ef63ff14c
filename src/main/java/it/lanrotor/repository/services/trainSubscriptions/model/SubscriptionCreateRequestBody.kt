/*
 * Holds the JSON body for creating a train subscription. Gson maps each property to the snake_case
 * key in its annotation, and Serializable lets instances pass through Java serialization.
 */
package it.lanrotor.repository.services.trainSubscriptions.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only orderId and pnr may be null; the other four properties are declared non-null.
 */
data class SubscriptionCreateRequestBody (@SerializedName("order_id") val orderId: String?,
                                          @SerializedName("pnr") val pnr: String?,
                                          @SerializedName("device_token") val deviceToken: String,
                                          @SerializedName("solution_journeys") val solutionJourneys: List<SubscriptionJourney>,
                                          @SerializedName("solution_date") val solutionDate: String,
                                          @SerializedName("state") val state: String) : Serializable
