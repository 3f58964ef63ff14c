/*
 * Mirrors the detach kinds of the response model as a Serializable enum, mapping each response
 * constant to the entity constant of the same name.
 */
package it.lanrotor.repository.repositories.ticket.models.room

import com.google.gson.annotations.SerializedName
import it.lanrotor.repository.repositories.ticket.repository.models.DetachTypeResponseBody
import java.io.Serializable

enum class DetachTypeEntity : Serializable {
    /**
     * Gson reads and writes each constant by the string in its annotation.
     */
    @SerializedName("TICKET")
    TICKET,

    @SerializedName("CARNET")
    CARNET;

    companion object {
        /**
         * The when has no else branch, so adding a DetachTypeResponseBody constant stops
         * compilation until it is mapped here.
         */
        fun from(detachType: DetachTypeResponseBody): DetachTypeEntity {
            return when (detachType) {
                DetachTypeResponseBody.TICKET -> TICKET
                DetachTypeResponseBody.CARNET -> CARNET
            }
        }
    }
}
