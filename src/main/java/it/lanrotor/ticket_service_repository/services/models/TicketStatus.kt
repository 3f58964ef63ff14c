/*
 * Enum of the states a ticket can be in, marked both Serializable and Parcelable.
 */
package it.lanrotor.ticket_service_repository.services.models

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TicketStatus : Serializable, Parcelable {
    READY,
    ACTIVE,
    DEACTIVATED,
    IN_USE_IN_ANOTHER_DEVICE,
    PRINTED
}
