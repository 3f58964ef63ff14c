/*
 * Validity type values for Gson, with fromEntity converting the Room-layer ValidityType of the
 * same name into this one.
 */
package it.lanrotor.carnetServiceRepository.repository

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class ValidityType : Serializable {
    @SerializedName("STANDARD")
    STANDARD,

    @SerializedName("UNTIL_MIDNIGHT")
    UNTIL_MIDNIGHT;

    companion object {

        fun fromEntity(entityValidityType: it.lanrotor.repository.repositories.carnet.room.ValidityType?): ValidityType? =
            when (entityValidityType) {
                it.lanrotor.repository.repositories.carnet.room.ValidityType.STANDARD -> STANDARD
                it.lanrotor.repository.repositories.carnet.room.ValidityType.UNTIL_MIDNIGHT -> UNTIL_MIDNIGHT
                else -> null
            }
    }
}
