/*
 * Orders stations by lower-cased name, putting names that start with the lower-cased search string
 * first and otherwise falling back to alphabetical order.
 */
package it.dalrodor.app.comparator

import it.lanrotor.repository.repositories.station.TNStation

import java.util.Comparator
import java.util.Locale

    class TNStationNameComparatorWithSearchString(var searchString: String?) : Comparator<TNStation> {

        override fun compare(lhs: TNStation, rhs: TNStation): Int {
            // A missing name sorts after any named station, and two missing names compare equal.
            val name = lhs
                    .name?.lowercase(Locale.getDefault()) ?: return if (rhs.name == null) 0 else 1
            val name2 = rhs.name?.lowercase(Locale.getDefault())
                    ?: return -1
            // With no search string, the ordering is plain alphabetical on the lower-cased names.
            val search = searchString?.lowercase(Locale.getDefault()) ?: return name
                .compareTo(
                    name2
            )
            return if (name.startsWith(search) && !name2.startsWith(search)) -1 else if (!name.startsWith(
                            search
                    ) && name2.startsWith(search)
            ) 1 else name.compareTo(name2)
        }
    }
