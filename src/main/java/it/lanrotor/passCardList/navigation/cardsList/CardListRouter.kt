/*
 * Maps card list actions onto the NavHostController: each action navigates to a route, taken from
 * the constructor or from PassInfoPage and RegistrationFullPopUp, while navigationUp hands control
 * to closeActivity when it cannot go up.
 */
package it.lanrotor.passCardList.navigation.cardsList

import androidx.navigation.NavHostController

class CardListRouter(
    override val navigationController: NavHostController,
    private val uniqueRouteDestinationForPhysicalCards: String,
    private val uniqueRouteRegistrationUpgrade: String,
    private val closeActivity: (() -> Unit)?,
) : ICardListRouter<NavHostController> {

    override fun back() {
        navigationController.popBackStack()
    }

    override fun navigationUp(): Boolean {
        val backResult = navigationController.navigateUp()
        // When navigateUp finds nothing to go up to, closeActivity runs if it was given, and false
        // is returned either way.
        return if (backResult.not()) {
            closeActivity?.invoke()
            false
        } else {
            true
        }
    }

    override fun startRegistrationUpgradeFlow() {
        navigationController.navigate(uniqueRouteRegistrationUpgrade)
    }

    override fun showPassInfo() {
        navigationController.navigate(PassInfoPage.pageRoute)
    }

    override fun buyPhysicalCard() {
        navigationController.navigate(uniqueRouteDestinationForPhysicalCards)
    }

    override fun showRegistrationFullPopup() {
        navigationController.navigate(RegistrationFullPopUp.pageRoute)
    }
}
