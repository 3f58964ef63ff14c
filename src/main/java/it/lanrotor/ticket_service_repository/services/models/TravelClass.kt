/*
 * Enum of travel classes, Parcelable for Android bundles.
 */
package it.lanrotor.ticket_service_repository.services.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TravelClass : Parcelable {
    FIRST,
    SECOND,
    UNIQUE
}
