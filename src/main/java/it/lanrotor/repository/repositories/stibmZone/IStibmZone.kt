package it.lanrotor.repository.repositories.stibmZone

import it.lanrotor.repository.repositories.stibmZone.models.StibmZone

/**
 * The STIBM fare zones of the Milan area, kept in the local database and loaded from the server
 * when the database holds none.
 */
interface IStibmZone {

    /**
     * Stored zones, or downloaded ones when none are stored; empty when the download fails or
     * returns nothing.
     */
    suspend fun getAll(): List<StibmZone>

    /**
     * Colors of the zone whose code matches zoneName, ignoring case and spaces; null when no zone
     * matches.
     */
    suspend fun getZoneColors(zoneName: String): List<String>?

    /**
     * Zone labels from startZone to endZone, both included, in label order; empty when either end
     * is not a known zone.
     */
    suspend fun getFilledZonesList(startZone: String, endZone: String): MutableList<String>
}
