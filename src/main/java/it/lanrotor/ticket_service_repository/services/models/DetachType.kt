/*
 * Enum of the two detach types, Parcelable so values can be passed in Android bundles.
 */
package it.lanrotor.ticket_service_repository.services.models

import android.os.Parcelable
import it.lanrotor.repository.repositories.ticket.models.room.DetachTypeEntity
import kotlinx.parcelize.Parcelize

@Parcelize
enum class DetachType : Parcelable {
    TICKET,
    CARNET;

    companion object {
        /**
         * Maps the stored DetachTypeEntity to the matching constant; the when has no else, so any
         * new entity constant fails compilation until mapped.
         */
        fun from(detachTypeEntity: DetachTypeEntity): DetachType = when (detachTypeEntity) {
            DetachTypeEntity.TICKET -> TICKET
            DetachTypeEntity.CARNET -> CARNET
        }
    }
}
