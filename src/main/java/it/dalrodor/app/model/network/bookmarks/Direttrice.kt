/*
 * Gson-mapped bookmark entry in which code and severityCode are required, while id, label, push
 * and extra may be null.
 */
package it.dalrodor.app.model.network.bookmarks

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Direttrice(

    @SerializedName("id")
    var id: String?,

    @SerializedName("code")
    var code: String,

    @SerializedName("label")
    var label: String?,

    @SerializedName("push")
    var push: Boolean?,

    @SerializedName("extra")
    var extra: String?,

    @SerializedName("severity_code")
    var severityCode: Int

):Serializable
