/*
 * Sorts news by ascending alert level, breaking ties by ascending date; both arguments and the
 * first item's date must be non-null.
 */
package it.dalrodor.app.ui.activity

import it.dalrodor.app.model.TNNews

class NewsComparator : Comparator<TNNews> {
    override fun compare(o1: TNNews?, o2: TNNews?): Int {
        if (o1!!.getAlertLevel() != o2!!.getAlertLevel()) {
            return o1.getAlertLevel()
                .compareTo(o2.getAlertLevel())
        } else {
            return o1.getDate()!!.compareTo(o2.getDate())
        }
    }

}
