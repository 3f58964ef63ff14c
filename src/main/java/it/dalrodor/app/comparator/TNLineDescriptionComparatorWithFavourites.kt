/*
 * Orders lines so that those whose name is in the favourites list come first, then by description
 * in natural string order, with missing descriptions last.
 */
package it.dalrodor.app.comparator

import it.dalrodor.app.model.TNLine

import java.util.Comparator

class TNLineDescriptionComparatorWithFavourites(val favourites: List<String>) : Comparator<TNLine> {

    override fun compare(lhs: TNLine, rhs: TNLine): Int {

        // When both lines are favourites, or neither is, the description order below decides.
        if (this.favourites.contains(lhs.name) && !this.favourites.contains(rhs.name))
            return -1
        else if (this.favourites.contains(rhs.name) && !this.favourites.contains(lhs.name))
            return 1
        else {
            // A missing description sorts after the other line; two missing descriptions are
            // equal.
            val description = lhs.description ?: return if (rhs.description == null) 0 else 1
            val description2 = rhs.description ?: return -1
            return description.compareTo(description2)
        }
    }
}
