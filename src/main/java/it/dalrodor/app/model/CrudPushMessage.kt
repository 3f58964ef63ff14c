/*
 * Holds a title, a message and a list of link strings mapped from the JSON keys of the same names.
 * It is Serializable, and links defaults to an empty list when the object is built through the
 * constructor.
 */
package it.dalrodor.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class CrudPushMessage(
    @SerializedName("title")           var title: String?,
    @SerializedName("message")         var message: String?,
    @SerializedName("links")           var links: ArrayList<String>? = ArrayList<String>()
) : Serializable
