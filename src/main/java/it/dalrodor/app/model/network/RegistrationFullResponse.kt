/*
 * Reads a registration reply: an id plus an optional list of errors, each pairing a key with its
 * message.
 */
package it.dalrodor.app.model.network

import com.google.gson.annotations.SerializedName

class RegistrationFullResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("errors") val errors: List<Error>?
) {
    class Error(
        @SerializedName("key") val key: String, @SerializedName("message") val message: String
    )
}
