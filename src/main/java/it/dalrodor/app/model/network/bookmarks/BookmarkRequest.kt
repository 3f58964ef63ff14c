/*
 * Request body carrying a uuid and an optional list of bookmarks, which Gson serializes as JSON
 * objects.
 */
package it.dalrodor.app.model.network.bookmarks

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BookmarkRequest (

    @SerializedName("uuid")
    var uuid: String,

    @SerializedName("bookmarks")
    var bookmarks: ArrayList<Bookmark>?

) : Serializable {

    /**
     * One bookmark entry: type and code are required, while label and extra may be null.
     */
    class Bookmark(
        @SerializedName("type")
        var type: String,

        @SerializedName("code")
        var code: String,

        @SerializedName("label")
        var label: String?,                                         // Etichetta

        @SerializedName("extra")
        var extra: String?,

        @SerializedName("push")
        var push: Boolean

    ) : Serializable

}
