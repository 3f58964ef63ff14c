/*
 * Carries one crowding feedback report with its device and train identifiers; Gson reads and
 * writes each property under the snake_case key in its annotation.
 */
package it.lanrotor.train.models.passengersMonitoring

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * userId and trainTransportCode may be null, while deviceToken, trainName and the nested feedback
 * are required.
 */
data class LeaveCrowdingFeedbackBody(
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("device_token")
    val deviceToken: String,
    @SerializedName("feedback")
    val feedback: LeaveCrowdingFeedbackInner,
    @SerializedName("train_transport_code")
    val trainTransportCode: String?,
    @SerializedName("train_name")
    val trainName: String
) : Serializable
