/*
 * Registers a nested graph under "show_onboarding" whose start destination is the onboarding pager
 * and which also holds an info dialog destination. The pager gets a Hilt view model from the
 * current ViewModelStoreOwner and passes the screen the close callback and the router's
 * showInfoDialog. The dialog reads its title and description from the previous back stack entry's
 * arguments, so whatever opens it must put them there first. Each dialog exit pops the dialog and
 * then calls onOnboardingClose, which ends the onboarding.
 */
package it.lanrotor.onboarding.navigation

import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.navigation

import it.lanrotor.navigation.IComposableFeatureNavigation
import it.lanrotor.onboarding.viewmodels.OnboardingPagerViewModel
import it.lanrotor.onboarding.views.OnboardingScreen
import it.lanrotor.trenordstrings.R
import it.lanrotor.trenordui.components.dialogs.alertDialog.LanrotorAlertDialog

class OnboardingNavigation(
    val onboardingId: String,
    val onOnboardingClose: () -> Unit
) : IComposableFeatureNavigation {
    override val uniqueRouteDestination = "show_onboarding"

    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        modifier: Modifier
    ) {
        // One router is created for each registration, and both destinations share it.
        val router = OnboardingRouter(navController, uniqueRouteDestination)

        navGraphBuilder.navigation(
            startDestination = OnboardingPage.pageRoute,
            route = uniqueRouteDestination
        ) {
            // onboardingId is this entry's argument (its default: an entry's arguments are a copy), so
            // the view model can read it from its saved state.
            composable(
                route = OnboardingPage.pageRoute,
                arguments = listOf(navArgument(OnboardingPage.ONBOARDING_ID) { type = NavType.StringType; nullable = true; defaultValue = onboardingId })
            ) {
                //get viewModel
                val viewModelStoreOwner: ViewModelStoreOwner = LocalViewModelStoreOwner.current
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // The owner is passed explicitly, and a missing owner fails with error above
                // instead of returning a view model with no owner.
                val onboardingPagerViewModel: OnboardingPagerViewModel = hiltViewModel(
                    viewModelStoreOwner = viewModelStoreOwner
                )

                //call onboarding screen
                OnboardingScreen(onboardingPagerViewModel, onOnboardingClose, router::showInfoDialog)
            }

            // The dialog is registered under the form that getUniquePageRoute returns, so
            // navigation to it must build the route the same way.
            dialog(getUniquePageRoute(InfoDialog.pageRoute)) {
                // If there is no previous entry, no arguments or no key, the chain gives null, and
                // the dialog then shows an empty string.
                val title = navController.previousBackStackEntry?.arguments?.getString(InfoDialog.TITLE)
                val description =
                    navController.previousBackStackEntry?.arguments?.getString(InfoDialog.DESCRIPTION)

                // With a null dismissText only the confirm button shows, labelled with the Ok
                // string; all three callbacks do the same thing, so closing the dialog always
                // closes the onboarding too.
                LanrotorAlertDialog(
                    text = description ?: "",
                    title = title ?: "",
                    confirmText = stringResource(R.string.Ok),
                    dismissText = null,
                    onDismissRequest = {
                        router.navigationUp()
                        onOnboardingClose()
                    },
                    onConfirm = {
                        router.navigationUp()
                        onOnboardingClose()
                    },
                    onDismiss = {
                        router.navigationUp()
                        onOnboardingClose()
                    }
                )
            }
        }
    }
}
