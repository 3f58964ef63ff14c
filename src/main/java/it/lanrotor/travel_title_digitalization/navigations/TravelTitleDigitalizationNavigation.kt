/*
 * Builds the digitalization flow as a nested navigation graph and wires every screen and dialog in
 * it to one shared TravelTitleDigitalizationRouter. registerGraph first creates the COP summary
 * and stations list feature navigations and hands their routes to the router. It then fills a
 * nested NavGraphBuilder with three screens and three dialogs whose callbacks call router methods
 * instead of navController. The summary's confirm goes to the service's digitizeContract, and its
 * home action navigates back to this graph's route. The time picker and info dialog read their
 * inputs from the arguments of the entry beneath them, falling back to the current date or empty
 * text when those are absent.
 */
package it.lanrotor.travel_title_digitalization.navigations

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import it.lanrotor.core.models.Resource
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
import it.lanrotor.trenordui.components.LanrotorDatePicker
import it.lanrotor.trenordui.components.LanrotorTimePicker
import it.lanrotor.trenordui.components.dialogs.alertDialog.LanrotorAlertDialog
import it.lanrotor.trenordui.components.dialogs.alertDialog.states.LanrotorAlertDialogState
import java.util.Date
import androidx.compose.ui.res.stringResource
import it.lanrotor.trenordstrings.R as StringR

/**
 * The service is a var, but registerGraph hands its current value to copSummaryCallback, so
 * assigning a new service afterwards does not change what an already registered summary confirm
 * calls.
 */
class TravelTitleDigitalizationNavigation(
    var travelTitleDigitalizationService: ITravelTitleDigitalizationService,
    private val showTicketsList: () -> Unit,
) : IComposableFeatureNavigation {
    /**
     * Doubles as the nested graph's route, the router's graph id, and the target of
     * goBackToDigitalizationHome's navigate and popUpTo.
     */
    override val uniqueRouteDestination = "travel_title_digitalization"

    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        modifier: Modifier,
    ) {
        // goBackToDigitalizationHome gets this instance and reads uniqueRouteDestination only when
        // the home action runs.
        val copSummaryNavigation =
            COPSummaryNavigation(
                onConfirm = copSummaryCallback(travelTitleDigitalizationService),
                showTicketActivity = showTicketsList,
                goBackToDigitalizationHome = goBackToDigitalizationHome(navController, this))
        val stationListNavigation = StationsListNavigation()
        // One router serves every destination below; it gets the summary and stations list routes
        // because those pages live in their own graphs, outside the nested one.
        val router =
            TravelTitleDigitalizationRouter(
                navController,
                graphUniqueId = uniqueRouteDestination,
                summaryUniqueRouteDestination = copSummaryNavigation.uniqueRouteDestination,
                stationsListUniqueRouteDestination = stationListNavigation.uniqueRouteDestination)

        // The start destination uses the same getUniquePageRoute result as the input form's
        // composable route; the two strings must match, or the nested graph has no valid start.
        val digitalizationGraph =
            NavGraphBuilder(
                    navGraphBuilder.provider,
                    startDestination = getUniquePageRoute(InputFormPage.pageRoute),
                    route = uniqueRouteDestination,
                )
                .apply {
                    // Back from the form leaves the flow through showTicketsList rather than
                    // navigationUp, since this form is the graph's start destination.
                    composable(
                        route = getUniquePageRoute(InputFormPage.pageRoute),
                        arguments = InputFormPage.arguments,
                        content = {
                            TravelTitleDigitalizationInputFormScreen(
                                hiltViewModel<TravelTitleDigitalizationInputFormViewModel>(),
                                onBackAction = showTicketsList,
                                onFormFilled = { router.searchForCompatibleContracts() },
                                showStationsList = { router.selectDepartureStation() },
                            )
                        },
                    )
                    // onConfirm hands its Boolean flag straight to
                    // router.showTiloPassengerInputFormOrSummary, and info popups pass their title
                    // and message to router.showInfoDialog, so this screen never touches
                    // navController itself.
                    composable(
                        route = getUniquePageRoute(CompatibleContractsPage.pageRoute),
                        content = {
                            ContractsListScreen(
                                iContractsListViewModel = hiltViewModel<ContractsListViewModel>(),
                                onBackAction = { router.navigationUp() },
                                showInfoPopup = { title, message ->
                                    router.showInfoDialog(title, message)
                                },
                                onConfirm = { isPrevCompatible ->
                                    router.showTiloPassengerInputFormOrSummary(isPrevCompatible)
                                },
                            )
                        },
                    )
                    // Filling the Tilo passenger form continues with
                    // router.showDigitizationSummary, while back pops one entry via navigationUp.
                    composable(
                        route = getUniquePageRoute(TiloPassengerDateInputFormPage.pageRoute),
                        content = {
                            TiloInputFormScreen(
                                viewModel = hiltViewModel<TiloInputFormViewModel>(),
                                onBackAction = { router.navigationUp() },
                                onFormFilled = { router.showDigitizationSummary() },
                            )
                        },
                    )
                    // Dialog destinations sit on the back stack above the page that opened them,
                    // so that page is the previousBackStackEntry the pickers and info dialog read
                    // from.
                    dialog(
                        route = getUniquePageRoute(DatePicker.pageRoute),
                        content = datePickerContent(router),
                    )
                    // The time picker needs navController as well as the router, to read
                    // SELECTED_DATE from the entry below; without that value it starts from the
                    // current date.
                    dialog(
                        route = getUniquePageRoute(TimePicker.pageRoute),
                        content = timePickerContent(navController, router),
                    )
                    // The info dialog likewise reads its title and description from the entry
                    // below, and every way of closing it just navigates up.
                    dialog(
                        route = getUniquePageRoute(InfoDialog.pageRoute),
                        content = infoDialogContent(navController, router),
                    )
                }

        // Child feature graphs are registered before the nested graph is attached.
        copSummaryNavigation.registerGraph(navGraphBuilder, navController)
        stationListNavigation.registerGraph(navGraphBuilder, navController)

        // destination builds digitalizationGraph and adds it to the outer builder; until this
        // call, none of the pages above are part of the host graph.
        navGraphBuilder.destination(digitalizationGraph)
    }
}

/**
 * The summary's confirm digitizes the contract: its eight values come in digitizeContract's order
 * (serial number, contract, activation, origin and destination MIR codes, Tilo passenger).
 */
private fun copSummaryCallback(
    travelTitleDigitalizationService: ITravelTitleDigitalizationService
): suspend (String, String, String, String, String, String, String, String) -> Resource<*> =
    { serialNumber, contractId, activationDateTime, originMirCode, destinationMirCode,
      passengerName, passengerLastName, passengerBirthDate ->
        travelTitleDigitalizationService.digitizeContract(
            serialNumber, contractId, activationDateTime, originMirCode, destinationMirCode,
            passengerName, passengerLastName, passengerBirthDate
        )
    }

/**
 * Back to the start page of the digitalization graph, dropping the flow's pages from the stack.
 */
private fun goBackToDigitalizationHome(
    navController: NavHostController,
    navigation: TravelTitleDigitalizationNavigation
): () -> Unit = {
    navController.navigate(navigation.uniqueRouteDestination) {
        // inclusive pops the graph's own entry too, so navigate pushes a fresh copy at its start
        // page: a stack of graph, input form, contracts, summary becomes graph, input form.
        popUpTo(navigation.uniqueRouteDestination) { inclusive = true }
    }
}

/**
 * The picked date goes back to the screen below through the router; dismissing just goes up.
 */
private fun datePickerContent(
    router: TravelTitleDigitalizationRouter
): @Composable (NavBackStackEntry) -> Unit = {
    LanrotorDatePicker(
        onDateSelected = DatePickerDateSaver(router),
        onDismissRequest = DatePickerNavigationUp(router)
    )
}

/**
 * The time is set on the day that showTimePicker left in the calling entry's arguments.
 */
private fun timePickerContent(
    navController: NavHostController,
    router: TravelTitleDigitalizationRouter
): @Composable (NavBackStackEntry) -> Unit = {
    val selectedDate = navController.previousBackStackEntry?.arguments
        ?.getLong(CompatibleContractsPage.SELECTED_DATE)
    LanrotorTimePicker(
        date = selectedDate?.let { Date(it) } ?: Date(),
        onTimeSelected = { router.saveTimeToPreviousBackStack(it) },
        onDismissRequest = { router.navigationUp() }
    )
}

/**
 * Title and text are the ones showInfoDialog left in the calling entry's arguments.
 */
private fun infoDialogContent(
    navController: NavHostController,
    router: TravelTitleDigitalizationRouter
): @Composable (NavBackStackEntry) -> Unit = {
    val arguments = navController.previousBackStackEntry?.arguments
    LanrotorAlertDialog(
        lanrotorAlertDialogState = LanrotorAlertDialogState(
            title = arguments?.getString(InfoDialog.TITLE).orEmpty(),
            text = arguments?.getString(InfoDialog.DESCRIPTION).orEmpty(),
            confirmText = stringResource(StringR.string.Ok),
            dismissText = null
        ),
        onConfirm = { router.navigationUp() },
        onDismissRequest = { router.navigationUp() },
        onDismiss = { router.navigationUp() }
    )
}
