/*
 * A Serializable Gson model of a message with Italian and English title and text, an image URL, a
 * show-always flag and ISO-8601 timestamps kept as strings. Computed properties turn those
 * timestamps into epoch milliseconds through a private helper that tries several date patterns in
 * turn.
 */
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
     * Each of these is a getter, so every read parses the string again.
     */
    val createdAtMs: Long? get() = convertDateStringToMs(createdAt)

    val endValidityMs: Long? get() = convertDateStringToMs(endValidity)

    val startValidityMs: Long? get() = convertDateStringToMs(startValidity)
}

/**
 * Epoch milliseconds of an ISO-8601 date string as the backend sends it (for example
 * "2021-07-06T21:00:00.000Z" or "2021-07-06T21:00:00+01:00"); null when missing or unreadable.
 */
private fun convertDateStringToMs(date: String?): Long? {
    date ?: return null
    // Patterns are tried in order and the first that parses wins. For example,
    // "2021-07-06T21:00:00Z" fails the first pattern because it has no milliseconds and matches
    // the second. The last pattern takes an RFC 822 offset such as +0100.
    for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSZ")) {
        try {
            // A new formatter is built for each attempt, so no SimpleDateFormat instance is shared
            // between threads. A ParseException falls through to the next pattern.
            return java.text.SimpleDateFormat(pattern, java.util.Locale.ROOT).parse(date)?.time
        } catch (e: java.text.ParseException) {
        }
    }
    // This is reached only when every pattern throws, so a date-only string such as "2021-07-06"
    // gives null.
    return null
}
