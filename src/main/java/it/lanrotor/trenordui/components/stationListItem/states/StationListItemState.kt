/*
 * Immutable state for one station list entry; stibmTagZone defaults to null when omitted, and
 * onStationSelected takes no arguments.
 */
package it.lanrotor.trenordui.components.stationListItem.states

import it.lanrotor.trenordui.components.tag.STIBMTagZone

data class StationListItemState(val isLoading: Boolean, val iconId: Int, val stationName: String, val stibmTagZone: STIBMTagZone? = null, val onStationSelected: () -> Unit)
