/*
 * Enumerates the states a carnet can be in. Each SerializedName equals the constant's own name, so
 * Gson reads and writes exactly those strings.
 */
package it.lanrotor.repository.repositories.carnet.room

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class CarnetStatusEntity : Serializable {
    @SerializedName(value = "READY_TO_USE")
    READY_TO_USE,
    @SerializedName(value = "IN_USE")
    IN_USE,
    @SerializedName(value = "IN_USE_OTHER_DEVICE")
    IN_USE_OTHER_DEVICE,
    @SerializedName(value = "EMPTY")
    EMPTY,
    @SerializedName(value = "PRINTED")
    PRINTED
}
