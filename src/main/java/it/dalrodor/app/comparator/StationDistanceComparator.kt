package it.dalrodor.app.comparator

import android.content.Context
import it.dalrodor.app.model.TNStation
import it.dalrodor.app.utils.TNUtils

/**
 * The legacy station list ordered nearest first from the user's best known location; equal
 * distances, or no known location, fall back to name order.
 */
class StationDistanceComparator(context: Context?) : Comparator<TNStation> {

    /**
     * Read once here, so later position changes do not reorder a set built with this instance.
     */
    private val bestLocation = TNUtils.getBestLocation(context)

    override fun compare(lhs: TNStation, rhs: TNStation): Int {
        bestLocation?.let { userLocation ->
            val byDistance = userLocation.distanceTo(lhs.location).compareTo(userLocation.distanceTo(rhs.location))
            if (byDistance != 0) return byDistance
        }
        // Unnamed stations sort after named ones, and two unnamed stations compare equal.
        val name = lhs.name ?: return if (rhs.name == null) 0 else 1
        val name2 = rhs.name ?: return -1
        return name.compareTo(name2)
    }
}
