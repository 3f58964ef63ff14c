/*
 * Registration upgrade destination; it declares only its route string.
 */
package it.lanrotor.passCardList.navigation.phonePass

import it.lanrotor.navigation.IFeatureNavigation

object RegistrationUpgradeFlow : IFeatureNavigation {
    override val pageRoute: String = "registration_upgrade"

}
