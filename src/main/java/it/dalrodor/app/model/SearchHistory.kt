/*
 * Records one searched journey between two stations in the search_history table, identified by the
 * pair of stations rather than by a separate counter. The two-station constructor fills in the
 * codes, the meta flags and the current time, and the no-argument constructor leaves everything at
 * its defaults.
 */
package it.dalrodor.app.model

import eu.zentetix.mkbaas.core.MKObject
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation

import it.lanrotor.repository.repositories.station.TNStation

import java.util.Date

@MKDatabaseTableAnnotation(tableName = "search_history", tableVersion = 33)
class SearchHistory : MKObject {
    @MKDatabaseFieldAnnotation(columnName = "buy")
    var buy = false

    @MKDatabaseFieldAnnotation(columnName = "src")
    var src: String? = null

    @MKDatabaseFieldAnnotation(columnName = "start_station", index = true)
    var startStationMirCode: String? = null

    @MKDatabaseFieldAnnotation(columnName = "end_station", index = true)
    var endStationMirCode: String? = null

    @MKDatabaseFieldAnnotation(columnName = "timestamp")
    var timeStamp: Long = 0

    @MKDatabaseFieldAnnotation(columnName = "end_station_meta")
    var endMetaStation = false

    @MKDatabaseFieldAnnotation(columnName = "start_station_meta")
    var startMetaStation = false

    override fun getId(): String {
        // The start code is followed directly by the end code with no separator, so repeating a
        // search for the same pair gives the same id, while the reverse direction gives a
        // different one.
        return "$startStationMirCode$endStationMirCode"
    }

    constructor() : super()

    constructor(startStation: TNStation, endStation: TNStation) : this() {
        startStationMirCode = startStation.mirCode
        endStationMirCode = endStation.mirCode
        // Milliseconds since the epoch at the moment of construction.
        timeStamp = Date().time
        endMetaStation = endStation.metaStation
        startMetaStation = startStation.metaStation
        // Meta stations are stored by name instead of MIR code
        if (startStation.metaStation) {
            startStationMirCode = startStation.name
        }
        // The meta flags are already copied, so they show whether each code field holds a name or
        // a MIR code.
        if (endStation.metaStation) {
            endStationMirCode = endStation.name
        }
    }
}
