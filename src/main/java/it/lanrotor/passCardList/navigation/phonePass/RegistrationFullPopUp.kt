/*
 * Route key that showRegistrationFullPopup in the router navigates to.
 */
package it.lanrotor.passCardList.navigation.phonePass

import it.lanrotor.navigation.IFeatureNavigation

object RegistrationFullPopUp : IFeatureNavigation {
    override val pageRoute = "registration_full_popup"

}
