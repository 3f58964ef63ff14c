/*
 * Gson model of purpose flags that reads the JSON keys "1" and "4" into first and fourth.
 */
package it.dalrodor.app.gartetro.service.models

import com.google.gson.annotations.SerializedName

data class GartetroPurposes(
    @SerializedName("1") val first: Boolean,
    @SerializedName("4") val fourth: Boolean
)
