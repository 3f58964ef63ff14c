/*
 * Maps each phone-pass user action to a NavHostController destination. The phone-pass and
 * registration-upgrade routes come from the constructor, and the other routes come from each
 * destination object's pageRoute. Going back falls back to closing the host when nothing is left
 * to pop.
 */
package it.lanrotor.passCardList.navigation.phonePass

import androidx.navigation.NavHostController
import it.lanrotor.trenordui.components.passCard.models.PassCardState
import it.lanrotor.treveltitledetail.navigation.TravelTitleDetail

class PhonePassRouter(
    navController: NavHostController,
    private val uniqueRouteDestinationForPhonePass: String,
    private val uniqueRouteRegistrationUpgrade: String,
    private val closeActivity: (() -> Unit)?
): IPhonePassRouter<NavHostController> {

    override fun activatePhonePass() {
        navigationController.navigate(uniqueRouteDestinationForPhonePass)
    }

    override val navigationController = navController

    /**
     * navigateUp returns false when the back stack has nothing to pop. In that case the optional
     * closeActivity callback runs, or nothing happens if it is null, and false is still returned
     * to the caller.
     */
    override fun navigationUp(): Boolean {
        val isNavigationDone = navigationController.navigateUp()
        if (isNavigationDone.not())
            closeActivity?.let { it() }

        return isNavigationDone
    }

    override fun openOnboarding() {
        navigationController.navigate(OnboardingDialog.pageRoute)
    }

    override fun openPassDetail(passCardState: PassCardState) {
        navigationController.navigate(TravelTitleDetail.pageRoute)
    }

    override fun showRegistrationFullPopup() {
        navigationController.navigate(RegistrationFullPopUp.pageRoute)
    }

    override fun startRegistrationUpgradeFlow() {
        navigationController.navigate(uniqueRouteRegistrationUpgrade)
    }
}
