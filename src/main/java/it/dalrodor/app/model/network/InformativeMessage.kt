package it.dalrodor.app.model.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Model for informative messages
 */

class InformativeMessage(
    @SerializedName("_id") var id: String,
    @SerializedName("createdAt") var createdAt: String,
    @SerializedName("start_validity") var startValidity: String?,
    @SerializedName("end_validity") var endValidity: String?,
    @SerializedName("title_it") var titleIt : String?,
    @SerializedName("title_en") var titleEn: String?,
    @SerializedName("message_it") var messageIt: String?,
    @SerializedName("message_en") var messageEn: String?,
    @SerializedName("image_url") var imageUrl: String?,
    @SerializedName("show_always") var showAlways: Boolean
): Serializable {

    /**
     * Recomputed on each read from the raw string; null when the string cannot be converted.
     */
    val createdAtMs: Long? get() = convertDateStringToMs(createdAt)

    /**
     * Null whenever end_validity is missing, since the source field is nullable.
     */
    val endValidityMs: Long? get() = convertDateStringToMs(endValidity)

    val startValidityMs: Long? get() = convertDateStringToMs(startValidity)
}
