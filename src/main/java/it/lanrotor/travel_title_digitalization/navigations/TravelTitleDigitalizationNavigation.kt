package it.lanrotor.travel_title_digitalization.navigations

import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import it.lanrotor.navigation.IComposableFeatureNavigation
import it.lanrotor.orderSummary.navigations.copSummary.COPSummaryNavigation
import it.lanrotor.stations_list.navigations.StationsListNavigation
import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.ITravelTitleDigitalizationService
import it.lanrotor.travel_title_digitalization.views.contractsList.screens.ContractsListScreen
import it.lanrotor.travel_title_digitalization.views.contractsList.viewmodels.ContractsListViewModel
import it.lanrotor.travel_title_digitalization.views.tiloInputForm.screens.TiloInputFormScreen
import it.lanrotor.travel_title_digitalization.views.tiloInputForm.viewmodels.TiloInputFormViewModel
import it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.screens.TravelTitleDigitalizationInputFormScreen
import it.lanrotor.travel_title_digitalization.views.travelTitleDigitalizationInputForm.viewmodels.TravelTitleDigitalizationInputFormViewModel

/**
 * Registers the travel title digitalization flow as one nested navigation graph, together with the
 * COP summary and station list graphs it navigates into.
 */
class TravelTitleDigitalizationNavigation(
    var travelTitleDigitalizationService: ITravelTitleDigitalizationService,
    private val showTicketsList: () -> Unit,
) : IComposableFeatureNavigation {
    override val uniqueRouteDestination = "travel_title_digitalization"

    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        modifier: Modifier,
    ) {
        // The summary feature is built first because its route name is needed by the router below;
        // goHome receives this navigation so it can return to this graph.
        val copSummaryNavigation =
            COPSummaryNavigation(
                initialCOPSummaryCallback = copSummaryCallback(travelTitleDigitalizationService),
                showTicketsList = showTicketsList,
                goHome = goBackToDigitalizationHome(navController, this))
        val stationListNavigation = StationsListNavigation()
        // One router is shared by every destination in the graph, so all screens navigate through
        // the same controller and feature route names.
        val router =
            TravelTitleDigitalizationRouter(
                navController,
                travelTitleDigitalizationFeature = uniqueRouteDestination,
                cOPSummaryFeature = copSummaryNavigation.uniqueRouteDestination,
                stationsListFeature = stationListNavigation.uniqueRouteDestination)

        // A separate builder whose route is uniqueRouteDestination, so navigating to that name
        // opens the input form as the start destination.
        val digitalizationGraph =
            NavGraphBuilder(
                    navGraphBuilder.provider,
                    startDestination = getUniquePageRoute(InputFormPage.pageRoute),
                    route = uniqueRouteDestination,
                )
                .apply {
                    // Entry screen of the flow; InputFormPage.arguments are declared only here, so
                    // the other pages take no navigation arguments.
                    composable(
                        route = getUniquePageRoute(InputFormPage.pageRoute),
                        arguments = InputFormPage.arguments,
                        content = {
                            TravelTitleDigitalizationInputFormScreen(
                                hiltViewModel<TravelTitleDigitalizationInputFormViewModel>(),
                                showTicketsList = showTicketsList,
                                onClickContractsListButton = { router.searchForCompatibleContracts() },
                                searchLocation = { router.selectDepartureStation() },
                            )
                        },
                    )
                    // The boolean passed to showSelectionOrSummary decides whether the Tilo
                    // passenger form is shown or the flow goes straight to the summary.
                    composable(
                        route = getUniquePageRoute(CompatibleContractsPage.pageRoute),
                        content = {
                            ContractsListScreen(
                                viewModel = hiltViewModel<ContractsListViewModel>(),
                                navigationUp = { router.navigationUp() },
                                showInfoDialog = { title, message ->
                                    router.showInfoDialog(title, message)
                                },
                                showSelectionOrSummary = { isPrevCompatible ->
                                    router.showTiloPassengerInputFormOrSummary(isPrevCompatible)
                                },
                            )
                        },
                    )
                    composable(
                        route = getUniquePageRoute(TiloPassengerDateInputFormPage.pageRoute),
                        content = {
                            TiloInputFormScreen(
                                viewModel = hiltViewModel<TiloInputFormViewModel>(),
                                navigationUp = { router.navigationUp() },
                                showNextStep = { router.showDigitizationSummary() },
                            )
                        },
                    )
                    // Pickers and the info dialog are dialog destinations, so they open over the
                    // current screen instead of replacing it.
                    dialog(
                        route = getUniquePageRoute(DatePicker.pageRoute),
                        content = datePickerContent(router),
                    )
                    dialog(
                        route = getUniquePageRoute(TimePicker.pageRoute),
                        content = timePickerContent(navController, router),
                    )
                    dialog(
                        route = getUniquePageRoute(InfoDialog.pageRoute),
                        content = infoDialogContent(navController, router),
                    )
                }

        // Child feature graphs are registered before the nested graph is attached.
        copSummaryNavigation.registerGraph(navGraphBuilder, navController)
        stationListNavigation.registerGraph(navGraphBuilder, navController)

        // Attaching the built graph last adds every destination declared above in one step.
        navGraphBuilder.destination(digitalizationGraph)
    }
}
