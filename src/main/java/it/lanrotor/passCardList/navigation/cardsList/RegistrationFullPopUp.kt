/*
 * Route name for the dialog that asks for full registration.
 */
package it.lanrotor.passCardList.navigation.cardsList

import it.lanrotor.navigation.IFeatureNavigation

object RegistrationFullPopUp : IFeatureNavigation {
    override val pageRoute: String = "registration_full_popup"
}
