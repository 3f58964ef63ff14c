/*
 * Contract for taking a selected station onward and refreshing an adapter.
 */
package it.dalrodor.app.ui.commons.searchStation

import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody

interface OnStationSelected {
    fun nextStep(station: StationResponseBody)
    fun refreshAdapter()
}
