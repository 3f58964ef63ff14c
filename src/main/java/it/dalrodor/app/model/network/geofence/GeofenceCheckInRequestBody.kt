/*
 * Holds the request body Gson writes for a geofence check-in; the three reference and geofence ids
 * may be null.
 */
package it.dalrodor.app.model.network.geofence

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin names differ from the wire keys: deviceUUID is sent as device_token and
 * triggeredLocation as coordinate.
 */
class GeofenceCheckInRequestBody (
    @SerializedName("device_token") val deviceUUID: String,
    @SerializedName("coordinate") val triggeredLocation: List<Double>,
    @SerializedName("reference_id")  val referenceId: String?,
    @SerializedName("reference_name")  val referenceName: String?,
    @SerializedName("geofence_id")  val geofenceId: String?
)
