/*
 * Starts MyTripsFragment.syncTickets each time the user pulls to refresh the swipe layout.
 */
package it.dalrodor.app.ui.tickets.fragments

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class MyTripsRefreshListener(val fragment: MyTripsFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.syncTickets()
    }
}
