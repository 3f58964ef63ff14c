/*
 * Enum of detach kinds that Gson reads from JSON through the SerializedName strings; it can be
 * passed between Android components as Parcelable or Serializable, and from builds it out of the
 * Room entity enum.
 */
package it.lanrotor.repository.repositories.ticket.repository.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.ticket.models.room.DetachTypeEntity
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DetachTypeResponseBody: Serializable, Parcelable {
    @SerializedName("TICKET")
    TICKET,
    @SerializedName("CARNET")
    CARNET;
    companion object {
        /**
         * Maps each entity constant to the constant of the same name; because the when has no
         * else, adding a DetachTypeEntity constant breaks compilation until a branch is added
         * here.
         */
        fun from(detachTypeEntity: DetachTypeEntity) = when(detachTypeEntity) {
            DetachTypeEntity.TICKET  -> TICKET
            DetachTypeEntity.CARNET -> CARNET
        }
    }
}
