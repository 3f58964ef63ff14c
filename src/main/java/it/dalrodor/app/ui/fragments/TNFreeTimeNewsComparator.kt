/*
 * Sorts free-time news by ascending order, and within equal order puts the larger createdAt first.
 * For example, order 1 comes before order 2.
 */
package it.dalrodor.app.ui.fragments

import it.dalrodor.app.model.TNFreeTimeNews

class TNFreeTimeNewsComparator : Comparator<TNFreeTimeNews> {
    override fun compare(
        a: TNFreeTimeNews,
        b: TNFreeTimeNews
    ): Int {
        return if (a.order == b.order) {
            -a.createdAt.compareTo(b.createdAt) // descending order
        } else {
            a.order.compareTo(b.order) // ascending order
        }
    }
}
