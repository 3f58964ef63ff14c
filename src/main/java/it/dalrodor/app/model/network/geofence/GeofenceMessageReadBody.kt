/*
 * Holds a Gson request body that pairs a message_id with a device_token.
 */
package it.dalrodor.app.model.network.geofence

import com.google.gson.annotations.SerializedName

class GeofenceMessageReadBody(
        @SerializedName("message_id") val messageId: String,
        @SerializedName("device_token") val deviceToken: String
)
