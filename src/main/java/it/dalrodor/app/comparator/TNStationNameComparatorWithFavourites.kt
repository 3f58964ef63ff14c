/*
 * Orders stations whose mirCode is in the favourites list before the rest, then by name in natural
 * string order with missing names last.
 */
package it.dalrodor.app.comparator

import android.util.Log

import it.lanrotor.repository.repositories.station.TNStation

import java.util.Comparator

class TNStationNameComparatorWithFavourites(val favourites: List<String>) : Comparator<TNStation> {

    override fun compare(lhs :TNStation, rhs : TNStation): Int {

        if (this.favourites.contains(lhs.mirCode) && !this.favourites.contains(rhs.mirCode))
            return -1
        else if (this.favourites.contains(rhs.mirCode) && !this.favourites.contains(lhs.mirCode))
            return 1
        else {
            // An error is logged for each station without a name before it is placed after named
            // stations.
            if (lhs.name == null){
                Log.e("mia","2-station NAME NULL "+lhs.mirCode + " ## "+lhs.name)
            }
            val name = lhs.name ?: return if (rhs.name == null) 0 else 1
            val name2 = rhs.name ?: return -1
            return name.compareTo(name2)
        }
    }
}
