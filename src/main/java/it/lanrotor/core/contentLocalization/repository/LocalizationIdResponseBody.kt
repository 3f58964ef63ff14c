/*
 * Gson wire form of localization identifiers; each constant maps to the dotted JSON string on its
 * annotation.
 */
package it.lanrotor.core.contentLocalization.repository

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class LocalizationIdResponseBody : Serializable {
    /**
     * So the JSON string "explanation.button" parses to this constant.
     */
    @SerializedName("explanation.button")
    EXPLANATION_BUTTON,

    @SerializedName("explanation.short")
    EXPLANATION_SHORT,

    @SerializedName("explanation.full")
    EXPLANATION_FULL,

    @SerializedName("message.purchase")
    MESSAGE_PURCHASE,

    @SerializedName("message.summary")
    MESSAGE_SUMMARY
}
