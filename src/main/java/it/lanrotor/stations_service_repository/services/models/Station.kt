/*
 * Parcelable station record with codes, address parts, served lines, tariff zones and an optional
 * Location, so Android components can pass it whole.
 */
package it.lanrotor.stations_service_repository.services.models

import android.os.Parcelable
import it.lanrotor.catalogue.services.models.STIBMZoneCode
import kotlinx.parcelize.Parcelize

@Parcelize
data class Station(
    val name: String?,
    val mirCode: String?,
    val address: String?,
    val cap: String?,
    val comune: String?,
    val provincia: String?,
    val metaStation: Boolean,
    val lines: List<String>?,
    val sbmeCode: Int = 0,
    val note: String?,
    val tariffZones: List<STIBMZoneCode>,
    val location: Location?
) : Parcelable
