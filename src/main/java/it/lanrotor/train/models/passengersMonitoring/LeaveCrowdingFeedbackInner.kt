/*
 * Holds the report's content, which sits under the body's feedback key.
 */
package it.lanrotor.train.models.passengersMonitoring

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a report can leave out the level, percentage or position.
 */
data class LeaveCrowdingFeedbackInner(
    @SerializedName("label")
    val label: CrowdingLevel?,
    @SerializedName("percentage")
    val percentage: Double?,
    @SerializedName("train_position")
    val trainPosition: CrowdingTrainPosition?
)
