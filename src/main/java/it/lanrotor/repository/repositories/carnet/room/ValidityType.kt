/*
 * Distinguishes standard validity from validity lasting until midnight, serialized under the
 * constant names.
 */
package it.lanrotor.repository.repositories.carnet.room

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class ValidityType : Serializable {
    @SerializedName(value = "STANDARD")
    STANDARD,
    @SerializedName(value = "UNTIL_MIDNIGHT")
    UNTIL_MIDNIGHT
}
