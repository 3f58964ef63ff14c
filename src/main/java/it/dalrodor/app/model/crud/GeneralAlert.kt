/*
 * JSON model of one alert: a validity period, an optional link and a note.
 */
package it.dalrodor.app.model.crud

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All three fields are nullable, so callers must allow for missing keys.
 */
data class GeneralAlert(
    @SerializedName("validity") val validity: PeriodValidity?,
    @SerializedName("link") val link: String?,
    @SerializedName("note") val note: String?
) : Serializable
