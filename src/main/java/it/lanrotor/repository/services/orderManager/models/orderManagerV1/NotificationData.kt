package it.lanrotor.repository.services.orderManager.models.orderManagerV1

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable like the other request models, as is each of its fields, so an OrderCreateRequestV1
 * that holds notification entries can be serialized.
 */
@Deprecated(message = "Old order manager version")
data class NotificationData(
    @SerializedName("solution_date") val solutionDate: String,
    @SerializedName("train") val train: TrainNotification,
    @SerializedName("pass_list") val passList: List<Pass>
) : Serializable
