/*
 * Adds a nested navigation graph, reached by the registration_upgrade route, that opens on the
 * single login/registration page, whose back action runs through a router built with the caller's
 * navigateUp.
 */
package it.lanrotor.login_registration.navigations

import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import it.lanrotor.login_registration.screens.LoginRegistrationScreen
import it.lanrotor.login_registration.viewmodels.registrationUpgrade.RegistrationUpgradeViewModel
import it.lanrotor.navigation.IComposableFeatureNavigation

class RegistrationUpgradeNavigation(
    val navigateUp: () -> Unit,
) : IComposableFeatureNavigation {
    /**
     * Used both as the nested graph's route and as the router's graphUniqueId.
     */
    override val uniqueRouteDestination: String = "registration_upgrade"

    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        modifier: Modifier
    ) {
        val router = LoginRegistrationRouter(
            navController = navController,
            graphUniqueId = uniqueRouteDestination,
            navigateUp = navigateUp
        )

        // Start destination and page route come from the same getUniquePageRoute call and must
        // stay equal, or the graph has no page to open on.
        navGraphBuilder.navigation(
            startDestination = getUniquePageRoute(LoginRegistrationPage.pageRoute),
            route = uniqueRouteDestination,
        ) {
            composable(route = getUniquePageRoute(LoginRegistrationPage.pageRoute)) {
                // hiltViewModel inside a composable destination scopes the view model to that
                // page's back stack entry, so it lives while the page stays on the stack.
                LoginRegistrationScreen(
                    viewModel = hiltViewModel<RegistrationUpgradeViewModel>(),
                    navigateUp = { router.navigateUp() }
                )
            }
        }
    }
}
