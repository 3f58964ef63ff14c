/*
 * Enumerates carnet types for Gson, and every serialized name matches its constant except UNKNOWN.
 */
package it.lanrotor.repository.repositories.carnet.room

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class CarnetTypeEntity : Serializable {
    @SerializedName(value = "TUR")
    TUR,
    @SerializedName(value = "MXP")
    MXP,
    @SerializedName(value = "MXP_30DAYS")
    MXP_30DAYS,
    @SerializedName(value = "TRS")
    TRS,
    @SerializedName(value = "TIL")
    TIL,
    @SerializedName(value = "STIBM")
    STIBM,
    @SerializedName(value = "IVOL")
    IVOL,
    /**
     * Only the literal string "null" maps here, while a JSON null token leaves the field null
     * rather than UNKNOWN.
     */
    @SerializedName(value = "null")
    UNKNOWN
}
