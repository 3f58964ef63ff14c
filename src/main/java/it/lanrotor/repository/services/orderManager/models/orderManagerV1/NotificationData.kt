package it.lanrotor.repository.services.orderManager.models.orderManagerV1

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other request models, this class is not Serializable, so serializing an
 * OrderCreateRequestV1 that holds notification entries fails at runtime.
 */
@Deprecated(message = "Old order manager version")
data class NotificationData(
    @SerializedName("solution_date") val solutionDate: String,
    @SerializedName("train") val train: TrainNotification,
    @SerializedName("pass_list") val passList: List<Pass>
)
