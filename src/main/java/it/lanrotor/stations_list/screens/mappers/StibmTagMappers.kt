/*
 * Converts a catalogue zone code into the tag zone that the UI tag component shows.
 */
package it.lanrotor.stations_list.screens.mappers

import it.lanrotor.catalogue.services.models.STIBMZoneCode
import it.lanrotor.trenordui.components.tag.STIBMTagZone

/**
 * The when has no else branch, so this compiles only while every STIBMZoneCode case is listed.
 */
fun STIBMZoneCode.toSSTIBMTagZone(): STIBMTagZone = when (this) {
    STIBMZoneCode.MI1 -> STIBMTagZone.MI1
    STIBMZoneCode.MI3 -> STIBMTagZone.MI1
    STIBMZoneCode.MI4 -> STIBMTagZone.MI4
    STIBMZoneCode.MI5 -> STIBMTagZone.MI5
    STIBMZoneCode.MI6 -> STIBMTagZone.MI6
    STIBMZoneCode.MI7 -> STIBMTagZone.MI7
    STIBMZoneCode.MI8 -> STIBMTagZone.MI8
    STIBMZoneCode.MI9 -> STIBMTagZone.MI9
}
