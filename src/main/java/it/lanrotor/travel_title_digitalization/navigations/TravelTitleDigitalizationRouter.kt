/*
 * Carries out the flow's navigation on a NavHostController. Pages in this graph are reached by
 * graph-prefixed routes, while the summary and station list use full routes given at construction.
 * Picker results are written into the previous entry's saved state before popping back, and dialog
 * or picker inputs go into the current entry's arguments before navigating.
 */
package it.lanrotor.travel_title_digitalization.navigations

import androidx.navigation.NavHostController
import java.util.Date

class TravelTitleDigitalizationRouter(
    private val navController: NavHostController,
    override val graphUniqueId: String,
    private val summaryUniqueRouteDestination: String,
    private val stationsListUniqueRouteDestination: String) : ITravelTitleDigitalizationRouter<NavHostController> {
    override val navigationController: NavHostController
        get() = navController
    override fun goBackToDigitalizationHome() {
        navigationController.navigate(graphUniqueId) {
            // popUpTo without inclusive removes the entries above the input form route and keeps
            // that entry.
            popUpTo(InputFormPage.pageRoute)
        }
    }
    override fun navigationUp() = navigationController.navigateUp()
    override fun saveDateToPreviousBackStack(date: Date) {
        // The date is stored as epoch milliseconds; with no previous entry nothing is saved, yet
        // navigationUp still runs.
        navigationController.previousBackStackEntry?.savedStateHandle?.set(CompatibleContractsPage.DEPARTURE_DATE, date.time)
        navigationUp()
    }
    override fun saveTimeToPreviousBackStack(date: Date) {
        navigationController.previousBackStackEntry?.savedStateHandle?.set(CompatibleContractsPage.DEPARTURE_TIME, date.time)
        navigationUp()
    }
    override fun searchForCompatibleContracts() {
        navigationController.navigate(getUniquePageRoute(CompatibleContractsPage.pageRoute))
    }
    override fun selectArrivalStation() {
        navigationController.navigate(stationsListUniqueRouteDestination)
    }
    override fun selectDepartureStation() {
        navigationController.navigate(stationsListUniqueRouteDestination)
    }
    override fun showDatePicker() {
        navigationController.navigate(getUniquePageRoute(DatePicker.pageRoute))
    }
    override fun showDigitizationSummary() {
        navigationController.navigate(summaryUniqueRouteDestination)
    }
    override fun showInfoDialog(title: String, text: String) {
        // The title and description go into the current entry's arguments, so they are set before
        // navigate makes another entry current.
        navigationController.currentBackStackEntry?.arguments?.putString(InfoDialog.TITLE, title)
        navigationController.currentBackStackEntry?.arguments?.putString(InfoDialog.DESCRIPTION, text)
        navigationController.navigate(getUniquePageRoute(InfoDialog.pageRoute))
    }
    override fun showTiloPassengerInputForm() {
        navigationController.navigate(getUniquePageRoute(TiloPassengerDateInputFormPage.pageRoute))
    }
    override fun showTimePicker(selectedDate: Date) {
        // The date is stored as epoch milliseconds in the current entry before navigate makes the
        // time picker current.
        navigationController.currentBackStackEntry?.arguments?.putLong(CompatibleContractsPage.SELECTED_DATE, selectedDate.time)
        navigationController.navigate(getUniquePageRoute(TimePicker.pageRoute))
    }
}
