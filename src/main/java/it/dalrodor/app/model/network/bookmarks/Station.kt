/*
 * Holds a station entry read from the JSON keys id, code, label, push and extra. Of these, only
 * code is declared non-nullable.
 */
package it.dalrodor.app.model.network.bookmarks

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Station(
    @field:SerializedName(value = "id") var id: String?,
    @field:SerializedName("code") var code: String,
    @field:SerializedName("label") var label: String?,
    @field:SerializedName("push") var push: Boolean?,
    @field:SerializedName("extra") var extra: String?,
) : Serializable
