/*
 * Mirrors the request's preference keys "1" and "4" on the response side, but each key holds a
 * full GartetroPreferenceResponseBody object with its value and optional consent id instead of a
 * bare Boolean.
 */
package it.dalrodor.app.gartetro.repository.models

import com.google.gson.annotations.SerializedName

data class GartetroPreferencesResponseBody(
    @SerializedName("1")
    val first: GartetroPreferenceResponseBody,
    @SerializedName("4")
    val fourth: GartetroPreferenceResponseBody
)
