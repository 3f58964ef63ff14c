/*
 * Gives the card description page its route; it overrides no other member.
 */
package it.lanrotor.buyUserCard.navigation

import it.lanrotor.navigation.IFeatureNavigation

object UserCardDescription : IFeatureNavigation {
    override val pageRoute: String
        get() = "user_card_description"
}
