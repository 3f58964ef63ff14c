/*
 * Holds the bounds of a period as the raw from and to strings from JSON.
 */
package it.dalrodor.app.model.crud

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PeriodValidity(
    @SerializedName("from") val from: String,
    @SerializedName("to") val to: String,
) : Serializable
