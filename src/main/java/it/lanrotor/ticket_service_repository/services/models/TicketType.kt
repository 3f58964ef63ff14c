/*
 * Enum of ticket type codes, Parcelable so values can pass between Android components.
 */
package it.lanrotor.ticket_service_repository.services.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TicketType : Parcelable {
    TUR,
    MXP,
    MXP_30DAYS,
    TRS,
    TIL,
    STIBM,
    IVOL,
    UNKNOWN
}
