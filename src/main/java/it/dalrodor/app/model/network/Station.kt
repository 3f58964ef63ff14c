/*
 * Describes a station by a name and two codes read from JSON, each empty when not given.
 */
package it.dalrodor.app.model.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Station(
    @SerializedName("name")
    val name: String = "",

    @SerializedName("mir_code")
    val mirCode: String = "",

    @SerializedName("sbme_code")
    val sbmeCode: String = ""
) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID stops Java serialization from computing one from the class
         * layout.
         */
        const val serialVersionUID = -1992968891773518861L
    }
}
