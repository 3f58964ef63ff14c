/*
 * Wraps a NavHostController for onboarding navigation. Up-navigation goes straight to the
 * controller. The info dialog is opened by putting its title and text into the current back-stack
 * entry's arguments, then navigating to getUniquePageRoute for InfoDialog.
 */
package it.lanrotor.onboarding.navigation

import androidx.navigation.NavHostController

class OnboardingRouter(
    private val navController: NavHostController,
    override val graphUniqueId: String,
) : IOnboardingRouter<NavHostController> {
    override val navigationController: NavHostController
        get() = navController

    override fun navigationUp(): Boolean = navigationController.navigateUp()

    override fun showInfoDialog(
        title: String,
        text: String,
    ) {
        // With no current entry or no arguments bundle, the text is not stored, but navigation
        // still happens.
        navigationController.currentBackStackEntry?.arguments?.putString("title", title)
        navigationController.currentBackStackEntry?.arguments?.putString("description", text)
        navigationController.navigate(getUniquePageRoute(InfoDialog.pageRoute))
    }
}
