/*
 * Lists the accepted STIBM zone codes. Each @SerializedName equals the constant's own name, so
 * JSON matching is case-sensitive: "MI3a" maps, "mi3a" does not.
 */
package it.lanrotor.repository.repositories.stibm.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class STIBMZoneResponse : Serializable {
    @SerializedName("MI1")
    MI1,

    @SerializedName("MI3a")
    MI3a,

    @SerializedName("MI3b")
    MI3b,

    @SerializedName("MI4")
    MI4,

    @SerializedName("MI5")
    MI5,

    @SerializedName("MI6")
    MI6,

    @SerializedName("MI7")
    MI7,

    @SerializedName("MI8")
    MI8,

    @SerializedName("MI9")
    MI9
}
