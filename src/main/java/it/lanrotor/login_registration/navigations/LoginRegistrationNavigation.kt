/*
 * Registers the login-registration feature as a nested graph inside a host graph. registerGraph
 * builds a router that forwards up-navigation to the constructor callback. It then adds a graph,
 * routed at uniqueRouteDestination, whose single destination shows LoginRegistrationScreen with a
 * Hilt-provided view model.
 */
package it.lanrotor.login_registration.navigations

import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import it.lanrotor.login_registration.screens.LoginRegistrationScreen
import it.lanrotor.login_registration.viewmodels.loginRegistration.ILoginRegistrationViewModel
import it.lanrotor.login_registration.viewmodels.loginRegistration.LoginRegistrationViewModel
import it.lanrotor.navigation.IComposableFeatureNavigation

class LoginRegistrationNavigation(
    val navigateUp: () -> Unit,
) : IComposableFeatureNavigation {

    companion object {
        private const val routeDestination = "login_registration"
    }

    override val uniqueRouteDestination: String = routeDestination

    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        modifier: Modifier,
    ) {
        val loginRegistrationRouter = LoginRegistrationRouter(
            navController = navController,
            graphUniqueId = uniqueRouteDestination,
            navigateUp = navigateUp,
        )

        // The child builder reuses the host's navigator provider, and the finished graph is added
        // to the host through also, after its destination is declared. startDestination and the
        // composable route must be the same string, or the graph has no matching start
        // destination.
        NavGraphBuilder(
            provider = navGraphBuilder.provider,
            startDestination = getUniquePageRoute(LoginRegistrationPage.pageRoute),
            route = uniqueRouteDestination,
        ).apply {
            composable(
                route = getUniquePageRoute(LoginRegistrationPage.pageRoute),
            ) {
                // The variable is typed as the interface so the screen sees only
                // ILoginRegistrationViewModel. hiltViewModel scopes the instance to this back
                // stack entry.
                val viewModel: ILoginRegistrationViewModel =
                    hiltViewModel<LoginRegistrationViewModel>()
                LoginRegistrationScreen(
                    viewModel = viewModel,
                    navigateUp = loginRegistrationRouter::navigateUp,
                )
            }
        }.also { navGraphBuilder.destination(it) }
    }
}
