/*
 * Route name for the pass info page.
 */
package it.lanrotor.passCardList.navigation.cardsList

import it.lanrotor.navigation.IFeatureNavigation

object PassInfoPage : IFeatureNavigation {
    override val pageRoute: String = "pass_info_page"
}
