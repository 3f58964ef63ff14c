/*
 * Parses fare zone codes from JSON and tolerates mixed casing. Gson accepts the primary value or
 * any alternate spelling when reading. It always writes the primary value. A spelling that is not
 * listed deserializes to null.
 */
package it.lanrotor.catalogue.repositories.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class STIBMZoneCodeResponse : Serializable {
    @SerializedName(value = "MI1", alternate = ["Mi1", "mi1"])
    MI1,

    /**
     * Zones with a letter suffix list more alternates because both the prefix and the suffix can
     * vary in case. For example, "mi3A" still reads as MI3a.
     */
    @SerializedName(value = "MI3a", alternate = ["Mi3a", "mi3a", "MI3A", "mi3A"])
    MI3a,

    @SerializedName(value = "MI3b", alternate = ["Mi3b", "mi3b", "MI3B", "mi3B"])
    MI3b,

    @SerializedName(value = "MI4", alternate = ["Mi4", "mi4"])
    MI4,

    @SerializedName(value = "MI5", alternate = ["Mi5", "mi5"])
    MI5,

    @SerializedName(value = "MI6", alternate = ["Mi6", "mi6"])
    MI6,

    @SerializedName(value = "MI7", alternate = ["Mi7", "mi7"])
    MI7,

    @SerializedName(value = "MI8", alternate = ["Mi8", "mi8"])
    MI8,

    @SerializedName(value = "MI9", alternate = ["Mi9", "mi9"])
    MI9,
}
