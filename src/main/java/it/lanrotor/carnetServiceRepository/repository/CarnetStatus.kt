/*
 * Carnet status values, read and written by Gson under their @SerializedName names and passed
 * between Android components as Parcelable; the companion converts the Room CarnetStatusEntity one
 * to one.
 */
package it.lanrotor.carnetServiceRepository.repository

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.carnet.room.CarnetStatusEntity
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CarnetStatus : Serializable, Parcelable {
    @SerializedName("READY_TO_USE")
    READY_TO_USE,

    @SerializedName("IN_USE")
    IN_USE,

    /**
     * JSON uses IN_USE_ON_ANOTHER_DEVICE, not this constant's own name.
     */
    @SerializedName("IN_USE_ON_ANOTHER_DEVICE")
    IN_USE_OTHER_DEVICE,

    @SerializedName("EMPTY")
    EMPTY,

    @SerializedName("PRINTED")
    PRINTED;

    companion object {

        fun from(carnetStatus: CarnetStatusEntity): CarnetStatus =
            when (carnetStatus) {
                CarnetStatusEntity.READY_TO_USE -> READY_TO_USE
                CarnetStatusEntity.IN_USE -> IN_USE
                CarnetStatusEntity.IN_USE_OTHER_DEVICE -> IN_USE_OTHER_DEVICE
                CarnetStatusEntity.EMPTY -> EMPTY
                CarnetStatusEntity.PRINTED -> PRINTED
            }

    }
}
