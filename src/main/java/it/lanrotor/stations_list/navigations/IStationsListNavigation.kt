/*
 * Router contract over any controller type T.
 */
package it.lanrotor.stations_list.navigations

interface IStationsListNavigation<T> {
    val navigationController: T
    val graphUniqueId: String

    /**
     * Example: graph id "stations_list" and page "stations_list" give
     * "stations_list_stations_list".
     */
    fun getUniquePageRoute(pageRoute: String) = "${graphUniqueId}_${pageRoute}"

    fun navigateUp()
}
