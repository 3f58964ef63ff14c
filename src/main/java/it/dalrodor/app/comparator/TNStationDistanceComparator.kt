/*
 * Orders stations by straight-line distance from a location fetched once through
 * TNUtils.getBestLocation when the comparator is built. Equal distances, or a null location, fall
 * back to name order with missing names last. Stations without a location sort after those that
 * have one.
 */
package it.dalrodor.app.comparator

import android.content.Context

import it.dalrodor.app.utils.TNUtils
import it.lanrotor.repository.repositories.station.TNStation

import java.util.Comparator

@Deprecated("")
class TNStationDistanceComparator(context: Context?) : Comparator<TNStation> {

    /**
     * Captured at construction, so a comparator kept and reused still measures from this location.
     */
    private val bestLocation = TNUtils.getBestLocation(context)

    override fun compare(lhs: TNStation, rhs: TNStation): Int {
        // Stations without a location sort after the other station; two of them go by name.
        val lhsLocation =
                lhs.location?.getLocation() ?: return if (rhs.location?.getLocation() == null) compareNames(lhs, rhs) else 1
        val rhsLocation =
                rhs.location?.getLocation() ?: return -1
        bestLocation?.let { userLocation ->
            if (userLocation.distanceTo(
                            lhsLocation
                    ) != userLocation.distanceTo(rhsLocation)
            )
                return userLocation.distanceTo(lhsLocation)
                        .compareTo(userLocation.distanceTo(rhsLocation))
        }
        return compareNames(lhs, rhs)
    }

    private fun compareNames(lhs: TNStation, rhs: TNStation): Int {
        val name = lhs.name ?: return if (rhs.name == null) 0 else 1
        val name2 = rhs.name ?: return -1
        return name.compareTo(name2)
    }
}
