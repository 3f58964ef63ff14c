/*
 * Registers the invoice feature as a nested navigation graph whose only page, which is also its
 * start page, is the input form. The form screen gets a Hilt view model scoped to its back stack
 * entry and two callbacks that both go through one router wrapping the host controller.
 */
package it.lanrotor.invoice_form.navigations

import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import it.lanrotor.invoice_form.screens.userDataInputForm.screens.InvoiceDataInputFormScreen
import it.lanrotor.invoice_form.screens.userDataInputForm.viewModels.InvoiceFormViewModel
import it.lanrotor.navigation.IComposableFeatureNavigation

class InvoiceNavigation : IComposableFeatureNavigation {
    override val uniqueRouteDestination: String = "invoice"

    override fun registerGraph(
        navGraphBuilder: NavGraphBuilder,
        navController: NavHostController,
        modifier: Modifier
    ) {
        // Created once per registration and captured by both screen callbacks below.
        val router = InvoiceRouter(navController)

        navGraphBuilder.navigation(route = uniqueRouteDestination, startDestination = InvoiceInputForm.pageRoute) {
            composable(InvoiceInputForm.pageRoute) {
                val viewModel: InvoiceFormViewModel = hiltViewModel()

                // The save callback stores the result in the previous entry's saved state under
                // the form's key and then navigates up.
                InvoiceDataInputFormScreen(
                    viewModel,
                    { router.navigationUp() },
                    { router.save(it) }
                )
            }
        }
    }
}
