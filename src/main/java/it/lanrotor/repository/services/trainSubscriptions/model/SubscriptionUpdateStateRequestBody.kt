/*
 * Request body whose one state value Gson writes under the JSON key "state".
 */
package it.lanrotor.repository.services.trainSubscriptions.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubscriptionUpdateStateRequestBody(
    @SerializedName("state")
    val state: String
) : Serializable
