/*
 * Supplies the stations list page route; no arguments are declared in this object.
 */
package it.lanrotor.stations_list.navigations

import it.lanrotor.navigation.IFeatureNavigation

object StationsListPage : IFeatureNavigation {
    override val pageRoute: String
        get() = "stations_list"
}
