/*
 * Gson body for one message: a nullable identifier plus its Italian and English text under keys
 * "it" and "en".
 */
package it.lanrotor.core.contentLocalization.repository

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LocalizedMessageResponseBody(
    @SerializedName("localization_id")
    val localizedId: LocalizationIdResponseBody?,
    @SerializedName("it")
    val it: String,
    @SerializedName("en")
    val en: String
) : Serializable
