/*
 * Three train sections, head to tail; neither Parcelable nor Serializable.
 */
package it.lanrotor.train.models.passengersMonitoring

enum class CrowdingTrainPosition {
    HEAD,
    CENTER,
    TAIL
}
