/*
 * Gson model carrying one message id, read from the JSON key message_id.
 */
package it.dalrodor.app.model

import com.google.gson.annotations.SerializedName

class GeofenceMessage(
    @SerializedName("message_id")
    val messageId: String
)
