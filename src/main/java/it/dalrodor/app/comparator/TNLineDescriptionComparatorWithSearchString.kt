/*
 * Orders lines by lower-cased description, putting descriptions that start with the lower-cased
 * search string ahead of the rest; a missing description sorts last, and a null search string
 * gives plain alphabetical order.
 */
package it.dalrodor.app.comparator

import it.dalrodor.app.model.TNLine

import java.util.Comparator
import java.util.Locale

class TNLineDescriptionComparatorWithSearchString(var searchString: String?) : Comparator<TNLine> {

    override fun compare(lhs: TNLine, rhs: TNLine): Int {
        val description = lhs.description?.lowercase(Locale.getDefault()) ?: return if (rhs.description == null) 0 else 1
        val description2 = rhs.description?.lowercase(Locale.getDefault()) ?: return -1
        val search =
                searchString?.lowercase(Locale.getDefault()) ?: return description.compareTo(
                        description2
                )
        // Example: with search "ma", "main st" sorts before "bay rd" even though b precedes m.
        if (description.startsWith(search) && !description2.startsWith(search))
            return -1
        else if (!description.startsWith(search) && description2.startsWith(search))
            return 1
        else
            return description.compareTo(description2)
    }
}
