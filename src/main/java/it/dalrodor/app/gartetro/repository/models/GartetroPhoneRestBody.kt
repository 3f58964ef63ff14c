/*
 * Holds one phone entry, a number and its label, read from and written to the JSON keys "number"
 * and "label" by Gson.
 */
package it.dalrodor.app.gartetro.repository.models

import com.google.gson.annotations.SerializedName

data class GartetroPhoneRestBody(
    @SerializedName("number")
    val number: String,
    @SerializedName("label")
    val label: String
)
