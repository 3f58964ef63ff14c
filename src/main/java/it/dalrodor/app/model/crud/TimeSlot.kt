/*
 * Holds one opening and closing pair as unparsed strings from the JSON keys opening and closing.
 */
package it.dalrodor.app.model.crud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TimeSlot(
    @SerializedName("opening") val openingTime: String,
    @SerializedName("closing") val closingTime: String,
) : Serializable
