/*
 * Converts stations between TNStation and the service models StationResponseBody and Station,
 * copying address, code and line fields across one by one. On TNStation, tariff zones are held as
 * strings: they are parsed on the way to StationResponseBody and turned back with toString on the
 * way in. Both toTNStation mappers leave location null.
 */
package it.dalrodor.app.mappers

import it.lanrotor.catalogue.repositories.mappers.parseSTIBMZoneCodeResponse
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import it.lanrotor.stations_service_repository.services.models.Station

/**
 * Each zone is parsed only when present, so a null zone stays null, and the final constructor
 * argument is always null.
 */
fun it.lanrotor.repository.repositories.station.TNStation.toStation(): StationResponseBody =
    StationResponseBody(
        this.name, this.mirCode, this.address, this.cap, this.comune, this.provincia,
        this.metaStation, this.lines?.toMutableList(), this.locIdSbme, this.note,
        this.tariffZone?.let { it.parseSTIBMZoneCodeResponse() },
        this.tariffZoneExceptionIn?.let { it.parseSTIBMZoneCodeResponse() },
        this.tariffZoneExceptionOut?.let { it.parseSTIBMZoneCodeResponse() },
        null
    )

fun StationResponseBody.toTNStation(): it.lanrotor.repository.repositories.station.TNStation {
    val station = TNStation()
    station.address = address
    station.cap = cap
    station.comune = comune
    station.lines = lines?.toTypedArray()
    station.locIdSbme = locIdSbme
    station.location = null
    station.metaStation = metaStation
    station.note = note
    station.provincia = provincia
    station.mirCode = mirCode
    station.name = name
    // A missing zone stays null here.
    station.tariffZone = this.tariffZone?.toString()
    station.tariffZoneExceptionIn = this.tariffZoneExceptionIn?.toString()
    station.tariffZoneExceptionOut = this.tariffZoneExceptionOut?.toString()
    return station
}

fun Station.toTNStation(): TNStation {
    val station = TNStation()
    station.address = this.address
    station.cap = this.cap
    station.comune = this.comune
    station.lines = this.lines?.toTypedArray()
    // Station calls this code sbmeCode, and it fills the same locIdSbme field.
    station.locIdSbme = this.sbmeCode
    station.location = null
    station.metaStation = this.metaStation
    station.note = this.note
    station.provincia = this.provincia
    station.mirCode = this.mirCode
    station.name = this.name
    // tariffZone and the in-exception both take the first zone and the out-exception takes the
    // last, so zones [A, B] give A, A, B. A single zone fills all three fields, and an empty list
    // leaves all three null.
    station.tariffZone = this.tariffZones.firstOrNull()?.toString()
    station.tariffZoneExceptionIn = this.tariffZones.firstOrNull()?.toString()
    station.tariffZoneExceptionOut = this.tariffZones.lastOrNull()?.toString()
    return station
}
