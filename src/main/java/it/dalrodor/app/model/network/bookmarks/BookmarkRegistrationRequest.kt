/*
 * Request body that pairs a uuid with a device token, sent under the JSON key token.
 */
package it.dalrodor.app.model.network.bookmarks

import com.google.gson.annotations.SerializedName

data class BookmarkRegistrationRequest(

    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("token")
    val deviceToken: String

)
