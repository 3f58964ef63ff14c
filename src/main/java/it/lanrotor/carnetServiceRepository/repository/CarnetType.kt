/*
 * Carnet type values for Gson and Parcelable transport, with a companion that converts the Room
 * CarnetTypeEntity into the matching constant.
 */
package it.lanrotor.carnetServiceRepository.repository

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.carnet.room.CarnetTypeEntity
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CarnetType : Serializable, Parcelable {
    @SerializedName("TUR")
    TUR,

    @SerializedName("MXP")
    MXP,

    @SerializedName("MXP_30DAYS")
    MXP_30DAYS,

    @SerializedName("TRS")
    TRS,

    @SerializedName("TIL")
    TIL,

    @SerializedName("STIBM")
    STIBM,

    @SerializedName("IVOL")
    IVOL,

    /**
     * Gson maps the JSON string "null" to UNKNOWN; an actual JSON null literal still yields a null
     * field, not UNKNOWN.
     */
    @SerializedName("null")
    UNKNOWN;

    companion object {

        fun from(carnetTypeEntity: CarnetTypeEntity): CarnetType =
            when (carnetTypeEntity) {
                CarnetTypeEntity.TUR -> TUR
                CarnetTypeEntity.MXP -> MXP
                CarnetTypeEntity.MXP_30DAYS -> MXP_30DAYS
                CarnetTypeEntity.TRS -> TRS
                CarnetTypeEntity.STIBM -> STIBM
                CarnetTypeEntity.TIL -> TIL
                CarnetTypeEntity.IVOL -> IVOL
                CarnetTypeEntity.UNKNOWN -> UNKNOWN
            }

    }
}
