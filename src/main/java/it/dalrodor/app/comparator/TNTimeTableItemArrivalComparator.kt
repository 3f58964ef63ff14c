/*
 * Orders timetable items by arrival time, earliest first, placing items without an arrival time
 * after those that have one.
 */
package it.dalrodor.app.comparator

import it.dalrodor.app.model.TNTimeTableItem

import java.util.Comparator

class TNTimeTableItemArrivalComparator : Comparator<TNTimeTableItem> {

    override fun compare(lhs: TNTimeTableItem, rhs: TNTimeTableItem): Int {

         // Items without an arrival time sort after items that have one.
         val departureTime1 = lhs.arrivalTime
            ?: return if (rhs.arrivalTime == null) lhs.hashCode().compareTo(rhs.hashCode()) else 1

         val departureTime2 = rhs.arrivalTime
            ?: return -1


        // Items with the same time value, like two items without a time, are ordered by comparing
        // their hash codes instead of returning zero directly.
        return if (departureTime1.time ==  departureTime2.time)
            lhs.hashCode().compareTo( rhs.hashCode())
        else
            departureTime1.compareTo(departureTime2)
    }
}
