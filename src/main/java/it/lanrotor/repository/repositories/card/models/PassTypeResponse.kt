/*
 * Lists pass types as read from JSON, each bound by Gson to its own name, and converts back from
 * PassTypeEntity. Together with PassTypeEntity.fromPassStatus it forms a two-way mapping between
 * the network and storage enums.
 */
package it.lanrotor.repository.repositories.card.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class PassTypeResponse : Serializable {
    /**
     * Gson matches these strings exactly, so an unknown type value in JSON deserializes to null
     * rather than to a constant.
     */
    @SerializedName("TUR")
    TUR,

    @SerializedName("IVL")
    IVL,

    @SerializedName("IVP")
    IVP,

    @SerializedName("STIBM")
    STIBM,

    @SerializedName("TNC")
    TNC,

    @SerializedName("TIL")
    TIL,

    @SerializedName("TRS")
    TRS;

    companion object {
        fun fromPassTypeEntity(passTypeEntity: PassTypeEntity): PassTypeResponse {
            return when (passTypeEntity) {
                PassTypeEntity.TUR -> TUR
                PassTypeEntity.IVL -> IVL
                PassTypeEntity.IVP -> IVP
                PassTypeEntity.STIBM -> STIBM
                PassTypeEntity.TNC -> TNC
                PassTypeEntity.TIL -> TIL
                PassTypeEntity.TRS -> TRS
            }
        }
    }
}
