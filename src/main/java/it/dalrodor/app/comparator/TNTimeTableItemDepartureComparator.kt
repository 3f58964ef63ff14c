/*
 * Orders timetable items by departure time, earliest first, placing items without a departure time
 * after those that have one.
 */
package it.dalrodor.app.comparator

import it.dalrodor.app.model.TNTimeTableItem

import java.util.Comparator

class TNTimeTableItemDepartureComparator : Comparator<TNTimeTableItem> {

    override fun compare(lhs: TNTimeTableItem, rhs: TNTimeTableItem): Int {

         val departureTime1 = lhs.departureTime
            ?: return if (rhs.departureTime == null) lhs.hashCode().compareTo(rhs.hashCode()) else 1

         val departureTime2 = rhs.departureTime
            ?: return -1

        // Ties on the time value, like two missing times above, fall back to comparing hash codes.
        return if (departureTime1.time ==  departureTime2.time)
            lhs.hashCode().compareTo( rhs.hashCode())
        else
            departureTime1.compareTo(departureTime2)
    }
}
