/*
 * Gson model for a product that is unavailable between two dates, optionally tied to origin and
 * destination stations, with English and Italian messages.
 */
package it.dalrodor.app.model.buy

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only origin, destination and vias may be null in Kotlin, but Gson can still leave the other
 * fields null when the JSON lacks them.
 */
data class DisabledProduct(
    @SerializedName("origin") val origin: DisabledStation? = null,
    @SerializedName("destination") val destination: DisabledStation? = null,
    @SerializedName("message_en") val messageEn: String,
    @SerializedName("message_it") val messageIt: String,
    @SerializedName("tariff_ids") val tariffIds: List<String>,
    @SerializedName("from_date") val fromDate: Date,
    @SerializedName("to_date") val toDate: Date,
    @SerializedName("vias") val vias: List<Int>?
)
