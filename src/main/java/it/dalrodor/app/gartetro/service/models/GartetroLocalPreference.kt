/*
 * Gson model of a stored consent preference; the JSON key id fills vendors and gdprApplies fills
 * expectedCall.
 */
package it.dalrodor.app.gartetro.service.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class GartetroLocalPreference(
    @SerializedName("timestamp") val timestamp: Date,
    @SerializedName("id") val vendors: Int,
    @SerializedName("purposes") val purposes: GartetroPurposes,
    @SerializedName("gdprApplies") val expectedCall: Boolean
)
