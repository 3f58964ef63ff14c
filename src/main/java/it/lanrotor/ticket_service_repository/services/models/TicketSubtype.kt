/*
 * Enum of ticket subtype categories, marked both Serializable and Parcelable so values fit either
 * Android transport.
 */
package it.lanrotor.ticket_service_repository.services.models

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TicketSubtype : Serializable, Parcelable {
    CHILDREN,
    ANIMAL,
    SENIOR,
    FAMILY,
    BICYCLE,
    DAILY,
    THREE_DAY,
    STANDARD,
    UNDER_26,
    OVER_65,
    UNKNOWN
}
