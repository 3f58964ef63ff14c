/*
 * Carries two Boolean preferences in a request, serialized under the numeric JSON keys "1" and "4"
 * rather than the property names.
 */
package it.dalrodor.app.gartetro.repository.models

import com.google.gson.annotations.SerializedName

data class GartetroPreferencesRequestBody(
    @SerializedName("1")
    val first: Boolean,
    @SerializedName("4")
    val fourth: Boolean
)
