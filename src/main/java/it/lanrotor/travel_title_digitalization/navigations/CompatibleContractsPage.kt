/*
 * Names the compatible-contracts page and the keys its values travel under: the router stores
 * DEPARTURE_DATE and DEPARTURE_TIME in the previous entry's saved state, and SELECTED_DATE in the
 * current entry's arguments.
 */
package it.lanrotor.travel_title_digitalization.navigations

import it.lanrotor.navigation.IFeatureNavigation

object CompatibleContractsPage : IFeatureNavigation{
    private val compatibleContractsRoute =  "compatible_contracts"
    const val ORIGIN_STATION = "origin_station"
    const val DESTINATION_STATION = "destination_station"
    const val DEPARTURE_DATE = "departure_date"
    const val DEPARTURE_TIME = "departure_time"
    const val SERIAL_NUMBER = "serial_number"
    const val SELECTED_DATE = "selected_date"

    override val pageRoute: String
        get() = compatibleContractsRoute
}
