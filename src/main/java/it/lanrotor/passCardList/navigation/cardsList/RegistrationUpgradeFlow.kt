/*
 * Route name for the registration upgrade flow.
 */
package it.lanrotor.passCardList.navigation.cardsList

import it.lanrotor.navigation.IFeatureNavigation

object RegistrationUpgradeFlow : IFeatureNavigation {
    override val pageRoute: String = "registration_upgrade"
}
