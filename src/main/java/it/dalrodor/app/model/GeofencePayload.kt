/*
 * Gson model wrapping an optional geofence message under the geofence_message key.
 */
package it.dalrodor.app.model

import com.google.gson.annotations.SerializedName

class GeofencePayload(
    @SerializedName("geofence_message")
    val geofenceMessage: GeofenceMessage?
)
