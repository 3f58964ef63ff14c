/*
 * Routes the cards-with-passes screen through a NavHostController, exposing that controller and
 * opening travel title detail for a tapped pass.
 */
package it.lanrotor.passCardList.navigation.cardsWithPasses

import androidx.navigation.NavHostController
import it.lanrotor.trenordui.components.passCard.models.PassCardState
import it.lanrotor.treveltitledetail.navigation.TravelTitleDetail

class CardsWithPassesRouter(
    private val navController: NavHostController,
    uniqueRouteDestinationForTravelTitleDetail: String,
) : ICardsWithPassesRouter<NavHostController> {
    override val navigationController: NavHostController
        get() = navController

    /**
     * Pushes the travel title detail page route onto the controller's back stack.
     */
    override fun openPassDetail(passCardState: PassCardState) {
        navigationController.navigate(
            route = TravelTitleDetail.pageRoute,
        )
    }
}
