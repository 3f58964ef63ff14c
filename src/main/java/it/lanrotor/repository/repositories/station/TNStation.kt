/*
 * Station record stored both remotely and in a local ORMLite table; the MK field and column
 * annotations map each property to its name in each store. The record holds address data, a MIR
 * code, line names, a location and a primary tariff zone with optional inbound and outbound
 * exception zones. The role lookup matches the MIR code against a HafasSolution's departure and
 * arrival stations. The zone helpers build a lowercased, de-duplicated zone list, and isStibmZone
 * depends on that list.
 */
package it.lanrotor.repository.repositories.station

import com.j256.ormlite.field.DataType
import eu.zentetix.mkbaas.core.MKObject
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseFieldAnnotation
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation
import it.lanrotor.repository.services.hafas.models.HafasSolution
import it.lanrotor.repository.services.hafas.models.TNStationCompact
import org.apache.commons.text.WordUtils

@MKCollectionAnnotation(collectionName = "stazioni_v2")
@MKDatabaseTableAnnotation(tableName = "stazioni_v2", tableVersion = 408)
@Deprecated(message = "")
open class TNStation : MKObject() {
    @MKFieldAnnotation(fieldName = "Cap")
    @MKDatabaseFieldAnnotation(columnName = "cap")
    var cap: String? = null

    @MKFieldAnnotation(fieldName = "MetaStazione")
    @MKDatabaseFieldAnnotation(columnName = "meta_stazione")
    var metaStation: Boolean = false

    @MKFieldAnnotation(fieldName = "locIdSbme")
    @MKDatabaseFieldAnnotation(columnName = "loc_id_sbme")
    var locIdSbme: Int = 0

    @MKFieldAnnotation(fieldName = "Comune")
    @MKDatabaseFieldAnnotation(columnName = "comune")
    var comune: String? = null

    @MKFieldAnnotation(fieldName = "Prov")
    @MKDatabaseFieldAnnotation(columnName = "provincia")
    var provincia: String? = null

    @MKFieldAnnotation(fieldName = "Indirizzo")
    @MKDatabaseFieldAnnotation(columnName = "address")
    var address: String? = null

    @MKFieldAnnotation(fieldName = "CodiceMIR")
    @MKDatabaseFieldAnnotation(columnName = "mir_code")
    var mirCode: String? = null

    @MKFieldAnnotation(fieldName = "Direttrici")
    @MKDatabaseFieldAnnotation(columnName = "direttrici", dataType = DataType.SERIALIZABLE)
    var lines: Array<String>? = null

    @MKFieldAnnotation(fieldName = "Location")
    @MKDatabaseFieldAnnotation(columnName = "location", dataType = DataType.SERIALIZABLE)
    var location: LegacyLocationResponseBody? = null

    @MKFieldAnnotation(fieldName = "NomeGeoStazioni")
    @MKDatabaseFieldAnnotation(columnName = "geo_name")
    var name: String? = null
        get() {
            // Only reads are reformatted; the stored value stays as written. Each word starting
            // after '.', '-' or a space is capitalized and the rest lowercased, so "MILANO P.TA
            // GARIBALDI" reads as "Milano P.Ta Garibaldi", and null stays null.
            return WordUtils.capitalizeFully(field, '.', '-', ' ')
        }

    @MKFieldAnnotation(fieldName = "Note")
    @MKDatabaseFieldAnnotation(columnName = "note")
    var note: String? = null

    @MKFieldAnnotation(fieldName = "tariff_zone")
    @MKDatabaseFieldAnnotation(columnName = "tariff_zone")
    var tariffZone: String? = null

    @MKFieldAnnotation(fieldName = "tariffZoneExceptionIn")
    @MKDatabaseFieldAnnotation(columnName = "tariffZoneExceptionIn")
    var tariffZoneExceptionIn: String? = null

    @MKFieldAnnotation(fieldName = "tariffZoneExceptionOut")
    @MKDatabaseFieldAnnotation(columnName = "tariffZoneExceptionOut")
    var tariffZoneExceptionOut: String? = null

    fun getStationRole(solution: HafasSolution?): StationSolutionRole {
        // The departure branch is tested first, so a code equal to both ends yields ORIGIN. With a
        // null solution both branches are null, so a station whose mirCode is null also resolves
        // to ORIGIN.
        return when (this.mirCode) {
            solution?.departureStation?.mirCode -> StationSolutionRole.ORIGIN
            solution?.arrivalStation?.mirCode -> StationSolutionRole.DESTINATION

            else -> StationSolutionRole.INTERMEDIATE
        }
    }

    /**
     * The order is primary, then inbound, then outbound, lowercased and without duplicates: "MI1",
     * "Mi3a", "MI1" gives ["mi1", "mi3a"].
     */
    fun getZoneCodeList(): List<String> {
        val tariffZone = this.tariffZone?.lowercase()

        // A blank primary zone yields an empty list even when exception zones are set.
        if (tariffZone.isNullOrBlank()) return emptyList()

        val zoneOut = this.tariffZoneExceptionOut?.lowercase()
        val zoneIn = this.tariffZoneExceptionIn?.lowercase()

        return ArrayList<String>().also {
            it.add(tariffZone)
            // Only null is skipped here, so a blank exception string is still added.
            if (zoneIn != null && !it.contains(zoneIn)) it.add(zoneIn)
            if (zoneOut != null && !it.contains(zoneOut)) it.add(zoneOut)
        }
    }

    /**
     * A positive order counts only with a non-blank inbound exception, and a negative order only
     * with a non-blank outbound one.
     */
    fun isInnerSolution(order: Int): Boolean = order > 0 && !tariffZoneExceptionIn.isNullOrBlank()

    fun isOuterSolution(order: Int): Boolean = order < 0 && !tariffZoneExceptionOut.isNullOrBlank()

    /**
     * This is true exactly when tariffZone is non-blank.
     */
    fun isStibmZone(): Boolean = getZoneCodeList().isNotEmpty()

    enum class StationSolutionRole {
        ORIGIN, INTERMEDIATE, DESTINATION
    }
}
