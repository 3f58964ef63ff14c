/*
 * Models a train record read from JSON by Gson. It keeps the backend's raw values, such as the
 * status letter, suppression index, crowding labels and alerts, and exposes getters that turn them
 * into the app's enums. Each derived property is recomputed on every access from the current
 * fields, so changes made through the status or suppressionType setters show up at once.
 */
package it.dalrodor.app.model.network.bookmarks

import com.google.gson.annotations.SerializedName
import it.lanrotor.train.models.TNTrainAttendance
import it.lanrotor.train.models.TNTrainCompact.TNSuppressionType
import it.lanrotor.train.models.TNTrainCompact.TNTrainStatus
import it.lanrotor.train.models.TNTrainCrowding
import it.lanrotor.train.models.TrainAlert
import it.lanrotor.train.models.TrainAlertType
import it.lanrotor.train.models.passengersMonitoring.crowding.TrainCrowding
import java.io.Serializable

class InnerTrain(
    @field:SerializedName("status") var status: String?,
    @SerializedName("has_live_info") val hasLiveInfo: Boolean = false,
    @field:SerializedName("suppression_type") var suppressionType: Int?,
    @field:SerializedName("train_category") var category: String?,
    @field:SerializedName("train_name") var name: String?,
    @SerializedName("affollamento") val crowding: Int? = -1,
    @SerializedName("affollamento_stimato") val estimatedCrowding: Int? = null,
    @SerializedName("available_seats") val availableSeatsPercentage: Int? = -1,
    @SerializedName("estimated_available_seats") val estimatedAvailableSeatsPercentage: Int? = -1,
    @SerializedName("label_affollamento") val crowdingLabel: String? = null,
    @SerializedName("label_affollamento_stimato") val estimatedCrowdingLabel: String? = null,
    @SerializedName("average_crowding_label") val attendanceLabel: String? = null,
    @SerializedName("alerts") val alerts: List<TrainAlert>? = listOf(),
    @SerializedName("crowding") val trainCrowding: TrainCrowding? = null
) : Serializable {

    // Maps the single-letter status code sent by the backend
    val trainStatus: TNTrainStatus
        get() {
            // Matching is exact and case-sensitive, so "v" or any unlisted letter gives UNKNOWN,
            // the same result as a null status.
            return when (status) {
                null -> TNTrainStatus.UNKNOWN
                "N" -> TNTrainStatus.NOT_DEPARTED
                "P" -> TNTrainStatus.DEPARTING
                "V" -> TNTrainStatus.RUNNING
                "A" -> TNTrainStatus.ARRIVED
                "S" -> TNTrainStatus.DELETED
                else -> TNTrainStatus.UNKNOWN
            }
        }

    val suppressionTypeEnum: TNSuppressionType
        get() {
            // Uses suppressionType as an ordinal. Null maps to index 0, and a value below zero or
            // at least the enum's size throws ArrayIndexOutOfBoundsException.
            return TNSuppressionType.values()[suppressionType ?: 0]
        }

    // Alerts whose type matches a known TrainAlertType, ignoring case
    val knownAlerts: List<TrainAlert>?
        get() {
            // A null alerts list becomes an empty result, so this never returns null. Types are
            // compared in lowercase, so an alert typed "DELAY" is kept if some TrainAlertType
            // value lowercases to "delay". The lowercase list is rebuilt for each alert.
            return (this.alerts ?: emptyList()).filter { alert ->
                TrainAlertType.values().map { it.value.lowercase() }.contains(alert.type.lowercase())
            }
        }

    val trainRealtimeCrowdingStatus: TNTrainCrowding
        get() {
            return when {
                // The null-or-empty test comes first, so the contains calls below see a non-null
                // label. The checks are plain substring tests taken in order: "x_mild_crowded"
                // gives MEDIUM, and unmatched text gives NO_DATA.
                this.crowdingLabel.isNullOrEmpty() -> TNTrainCrowding.NO_DATA
                this.crowdingLabel.contains("uncrowded") -> TNTrainCrowding.LOW
                this.crowdingLabel.contains("mild_crowded") -> TNTrainCrowding.MEDIUM
                this.crowdingLabel.contains("overcrowded") -> TNTrainCrowding.HIGH
                else -> TNTrainCrowding.NO_DATA
            }
        }

    val trainEstimatedCrowdingStatus: TNTrainCrowding
        get() {
            return when {
                // Uses the same ordered substring matching as the realtime status, applied to
                // estimatedCrowdingLabel.
                this.estimatedCrowdingLabel.isNullOrEmpty() -> TNTrainCrowding.NO_DATA
                this.estimatedCrowdingLabel.contains("uncrowded") -> TNTrainCrowding.LOW
                this.estimatedCrowdingLabel.contains("mild_crowded") -> TNTrainCrowding.MEDIUM
                this.estimatedCrowdingLabel.contains("overcrowded") -> TNTrainCrowding.HIGH
                else -> TNTrainCrowding.NO_DATA
            }
        }

    val trainAttendanceStatus: TNTrainAttendance
        get() {
            return when {
                // Uses the same ordered matching, but against attendanceLabel, and yields
                // TNTrainAttendance values.
                this.attendanceLabel.isNullOrEmpty() -> TNTrainAttendance.NO_DATA
                this.attendanceLabel.contains("uncrowded") -> TNTrainAttendance.LOW
                this.attendanceLabel.contains("mild_crowded") -> TNTrainAttendance.MEDIUM
                this.attendanceLabel.contains("overcrowded") -> TNTrainAttendance.HIGH
                else -> TNTrainAttendance.NO_DATA
            }
        }
}
