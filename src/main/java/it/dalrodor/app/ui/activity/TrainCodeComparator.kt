package it.dalrodor.app.ui.activity

import it.dalrodor.app.helper.TNBookmarkManager
import it.dalrodor.app.model.network.bookmarks.Train

// Orders trains by their position in the bookmark train map; unknown codes count as 0.
class TrainCodeComparator : Comparator<Any> {

    /**
     * Both arguments must be Train or the cast throws; trains missing from the map sort as
     * position 0, e.g. positions 3 and missing give 3 vs 0, so the missing one sorts first.
     */
    override fun compare(o1: Any, o2: Any): Int {
        val train1 = o1 as Train
        val train2 = o2 as Train
        val trainMap = TNBookmarkManager.getInstance().trainMap
        val train1OrderPos = if (trainMap[train1.code] != null) trainMap[train1.code] else 0
        val train2OrderPos = if (trainMap[train2.code] != null) trainMap[train2.code] else 0
        return train1OrderPos!!.compareTo(train2OrderPos!!)
    }
}
