/*
 * Keeps the graph id and the NavHostController, and sends back navigation to the controller.
 */
package it.lanrotor.stations_list.navigations

import androidx.navigation.NavHostController

class StationsListRouter(
    override val navigationController: NavHostController,
    override val graphUniqueId: String,
) : IStationsListNavigation<NavHostController> {

    override fun navigateUp() {
        this.navigationController.navigateUp()
    }
}
