/*
 * Parcelable station record keeping only the name and codes, with sbmeCode as text.
 */
package it.lanrotor.stations_service_repository.services.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StationCompat(
    var name: String?,
    var mirCode: String?,
    var sbmeCode: String?
) : Parcelable
