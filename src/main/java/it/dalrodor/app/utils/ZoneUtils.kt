/*
 * Maps STIBM tariff zones for a travel solution: it normalizes zone codes, collects the zones a
 * solution passes through, fills the range between two zones, looks up zone colors and tests
 * whether a trip counts as STIBM. Station lookups by MIR code and the STIBM zone list both come
 * from the TNDataManager singleton. getCrossedZonesList gets each zone through getZoneCode, and
 * getFilledZonesList formats both ends and every zone with formatStibmZoneCode so they compare
 * equal. getZoneColors maps codes back the other way, turning MI1 and MI3 into MI3A and MI3B.
 */
package it.dalrodor.app.utils

import android.app.Application
import it.dalrodor.app.helper.TNDataManager
import it.dalrodor.app.model.StibmZone
import it.lanrotor.repository.repositories.station.TNStation
import it.lanrotor.repository.repositories.station.TNStation.StationSolutionRole
import it.lanrotor.repository.services.hafas.models.HafasSolution

/** Deprecated Utility class.  */
@Deprecated("")
object ZoneUtils {
    /**
     * Removes spaces and maps MI3A to Mi1 and MI3B to Mi3, ignoring case; any other code is
     * capitalized, so " mi 2" becomes "Mi2". Null gives an empty string.
     */
    fun formatStibmZoneCode(zoneCode: String?): String {
        var zoneCode = zoneCode
        if (zoneCode == null) {
            return ""
        }
        zoneCode = zoneCode.replace(" ", "")
        val upperZoneCode = zoneCode.uppercase()
        if (upperZoneCode == "MI3A") {
            zoneCode = "Mi1"
        } else if (upperZoneCode == "MI3B") {
            zoneCode = "Mi3"
        } else {
            // An empty code after removing spaces stays empty.
            zoneCode =
                zoneCode.take(1).uppercase() + zoneCode.drop(1).lowercase()
        }
        return zoneCode
    }

    fun getCrossedZonesList(
        solution: HafasSolution,
        application: Application
    ): List<String> {
        val crossedZones: MutableList<String> = ArrayList()
        for (journey in solution.journeyList) {
            // passList must not be null here, or the !! throws NullPointerException.
            for (i in 0 until journey.passList?.size!!) {
                val pass = journey.passList?.get(i)
                if (pass == null || !pass.isJourney) {
                    continue
                }
                // Passes whose station is unknown to TNDataManager add no zone.
                val currentStation = TNDataManager.getInstance().getStationFromMIRCode(
                    pass.tnStation?.mirCode
                )
                val zone = if (currentStation != null) getZoneCode(
                    currentStation,
                    solution,
                    application
                ) else null
                // Each non-blank zone is kept once, so passes in zones B, A, B give [A, B] after
                // the sort.
                if (zone != null && !zone.isBlank() && !crossedZones.contains(zone)) {
                    crossedZones.add(zone)
                }
            }
        }
        if (!crossedZones.isEmpty()) {
            crossedZones.sort()
        }
        return crossedZones
    }

    /**
     * Returns the sorted distinct formatted zone codes from origin to destination inclusive, in
     * either order: from [Mi1, Mi2, Mi3, Mi4], origin Mi4 and destination Mi2 give [Mi2, Mi3,
     * Mi4]. The result is null when no zones are loaded or when either end is missing from the
     * list.
     */
    fun getFilledZonesList(originZoneCode: String, destZoneCode: String): List<String>? {
        val allStibmZones = TNDataManager.getInstance().getStibmZones()
        if (allStibmZones == null || allStibmZones.isEmpty()) {
            return null
        }
        val validZones: MutableList<StibmZone> = ArrayList()
        for (zone in allStibmZones) {
            if (zone.stibmCode.isNullOrBlank()) {
                continue
            }
            validZones.add(zone)
        }
        val zonesCodeList: MutableList<String> = ArrayList()
        for (zone in validZones) {
            val zoneCode = formatStibmZoneCode(zone.stibmCode)
            zonesCodeList.add(zoneCode)
        }
        val finalZonesList = zonesCodeList.distinct() as ArrayList<String>
        // This is plain string order, so Mi10 sorts before Mi2.
        finalZonesList.sort()
        val departureZoneIndex = finalZonesList.indexOf(formatStibmZoneCode(originZoneCode))
        val arrivalZoneIndex = finalZonesList.indexOf(formatStibmZoneCode(destZoneCode))
        return if (departureZoneIndex != -1 && arrivalZoneIndex != -1) {
            // The range runs from the lower to the higher of the two indices, and the result is a
            // view backed by finalZonesList.
            finalZonesList.subList(minOf(departureZoneIndex, arrivalZoneIndex), maxOf(departureZoneIndex, arrivalZoneIndex) + 1)
        } else {
            null
        }
    }

    /**
     * Returns the station's tariffZone, but an origin or destination may get
     * tariffZoneExceptionOut or tariffZoneExceptionIn instead, depending on how its zone compares
     * with the zone at the other end. A null station gives null. Intermediate stations, and
     * stations where either zone is missing, keep tariffZone.
     */
    fun getZoneCode(
        station: TNStation?,
        solution: HafasSolution?,
        application: Application
    ): String? {
        if (station == null) {
            return null
        }
        val role = station.getStationRole(solution)
        var tariffZone = station.tariffZone
        // Zone of the opposite end of the solution: arrival for the origin, departure for the destination
        val otherStationZone = when (role) {
            StationSolutionRole.ORIGIN -> TNDataManager.getInstance().getStationFromMIRCode(
                solution?.arrivalStation?.mirCode
            )?.tariffZone
            StationSolutionRole.DESTINATION -> TNDataManager.getInstance().getStationFromMIRCode(
                solution?.departureStation?.mirCode
            )?.tariffZone
            else -> null
        }
        if (otherStationZone != null && tariffZone != null) {
            // The value is negative when this station's zone orders before the other end's zone
            // and zero when they are equal.
            val tariffGap = tariffZone.compareTo(otherStationZone)
            if (role != StationSolutionRole.INTERMEDIATE) {
                // The outer test is checked before the inner one. Both roles take the same
                // exception field, so the role only decides whether a swap happens.
                if (station.isOuterSolution(tariffGap) && role == StationSolutionRole.ORIGIN) {
                    tariffZone = station.tariffZoneExceptionOut
                } else if (station.isOuterSolution(tariffGap) && role == StationSolutionRole.DESTINATION) {
                    tariffZone = station.tariffZoneExceptionOut
                } else if (station.isInnerSolution(tariffGap) && role == StationSolutionRole.ORIGIN) {
                    tariffZone = station.tariffZoneExceptionIn
                } else if (station.isInnerSolution(tariffGap) && role == StationSolutionRole.DESTINATION) {
                    tariffZone = station.tariffZoneExceptionIn
                }
            }
        }
        return tariffZone
    }

    /**
     * Strips spaces and uppercases the code, then returns the colors of the zone whose uppercased
     * code matches it. If several zones match, the last one wins. With no match, no zone list or a
     * null code, the result is an empty list.
     */
    fun getZoneColors(zoneCode: String?): List<String>? {
        var zoneCode = zoneCode
        zoneCode = zoneCode?.replace(" ", "")?.uppercase()
        if (zoneCode == "MI1") {
            zoneCode = "MI3A"
        } else if (zoneCode == "MI3") {
            zoneCode = "MI3B"
        }
        val allStibmZones = TNDataManager.getInstance().getStibmZones()
        var colors: List<String>? = ArrayList()
        if (allStibmZones != null) {
            for (zone in allStibmZones) {
                if (zone.stibmCode != null && zoneCode == zone.stibmCode?.uppercase()) {
                    colors = zone.colors
                }
            }
        }
        return colors
    }

    /**
     * True when both stations exist and either both are STIBM zones, or one has locIdSbme "1001"
     * and the other is a STIBM zone or also has "1001".
     */
    fun isStibmSolution(departureStation: TNStation?, arrivalStation: TNStation?): Boolean {
        return arrivalStation != null && departureStation != null &&
                (arrivalStation.isStibmZone() && departureStation.isStibmZone() ||
                        departureStation.locIdSbme.toString() == "1001" && arrivalStation.isStibmZone() ||
                        arrivalStation.locIdSbme.toString() == "1001" && departureStation.isStibmZone() ||
                        departureStation.locIdSbme.toString() == "1001" && arrivalStation.locIdSbme.toString() == "1001")
    }
}
