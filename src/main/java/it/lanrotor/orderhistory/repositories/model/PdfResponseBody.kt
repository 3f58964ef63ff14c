/*
 * Gson-mapped PDF entry holding its url, its name and a Date read from the JSON "timestamp" key.
 */
package it.lanrotor.orderhistory.repositories.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class PdfResponseBody(
    @SerializedName("url") var url: String,
    @SerializedName("name") var name: String,
    @SerializedName("timestamp") val date: Date,
) : Serializable
