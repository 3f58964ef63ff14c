/*
 * Implements the router for a NavHostController by storing the controller and graph id, and by
 * delegating navigateUp to the injected callback instead of the controller.
 */
package it.lanrotor.login_registration.navigations

import androidx.navigation.NavHostController

class LoginRegistrationRouter(
    navController: NavHostController,
    override val graphUniqueId: String,
    val navigateUp: () -> Unit,
) : ILoginRegistrationRouter<NavHostController> {

    override val navigationController: NavHostController = navController

    override fun navigateUp() {
        // Here navigateUp resolves to the constructor property, so invoke runs the lambda and does
        // not recurse into this method.
        navigateUp.invoke()
    }
}
