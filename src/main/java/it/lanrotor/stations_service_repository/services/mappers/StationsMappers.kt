/*
 * Converts between repository response bodies and service models for stations and locations.
 * Station conversion maps each zone code through toSTIBMZoneCode and nests the location
 * conversion, which itself accepts a null location. Compact stations convert in both directions
 * using the same three fields.
 */
package it.lanrotor.stations_service_repository.services.mappers

import it.lanrotor.catalogue.repositories.models.CatalogueStationResponseBody
import it.lanrotor.catalogue.services.mappers.toSTIBMZoneCode
import it.lanrotor.stations_service_repository.repositories.models.LocationResponseBody
import it.lanrotor.stations_service_repository.repositories.models.StationCompatResponseBody
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody
import it.lanrotor.stations_service_repository.services.models.Location
import it.lanrotor.stations_service_repository.services.models.Station
import it.lanrotor.stations_service_repository.services.models.StationCompat

fun LocationResponseBody?.toLocation(): Location? {
  if (this == null) return null
  // The coordinates are copied into a new mutable list, or stay null if absent.
  return Location(this.coordinates?.toMutableList(), this.type)
}

fun StationResponseBody.toStation(): Station {
  return Station(
    this.name,
    this.mirCode,
    this.address,
    this.cap,
    this.comune,
    this.provincia,
    this.metaStation,
    this.lines,
    this.locIdSbme,
    this.note,
    this.zoneCodeList.map { it.toSTIBMZoneCode() },
    this.location.toLocation()
  )
}

fun StationCompatResponseBody.toStationCompact(): StationCompat {
  return StationCompat(this.name, this.mirCode, this.sbmeCode)
}

fun StationCompat.toStationCompactResponseBody(): StationCompatResponseBody {
  return StationCompatResponseBody(this.name, this.mirCode, this.sbmeCode)
}

fun CatalogueStationResponseBody.toStationResponseBody(): StationResponseBody? {
  val name = this.name
  val mirCode = this.mirCode
  // A catalogue entry without a name yields null rather than a station, while mirCode is passed
  // through as it is.
  if(name == null) return null
  return StationResponseBody(name, mirCode)
}
