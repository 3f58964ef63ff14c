/*
 * Hosts a Compose navigation graph for cards and their passes, and turns the graph's payment
 * choices into an activity result. onCreate builds CardsWithPassesNavigation with three method
 * references, then registers its graph in a NavHost that starts at the navigation's single route.
 * When the graph picks a physical or virtual payment, the matching method packs the user data,
 * photo, shipping address and product into extras with RESULT_OK and closes the activity, so the
 * calling screen receives them.
 */
package it.lanrotor.passCardList.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardWithPasses
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Pass
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.passCardList.navigation.CardsWithPassesNavigation
import it.lanrotor.repository.repositories.card.models.CardFlowModel
import it.lanrotor.trenordui.theme.LanrotorTheme

@AndroidEntryPoint
class CardsWithPassesActivity : Hilt_CardsWithPassesActivity() {


    /**
     * Physical-card path: the caller reads these extras by the same string keys, so renaming a key
     * breaks the handoff, and finish() right after setResult closes the screen with this result.
     */
    private fun returnIntent(
        userData: SelectedUserData,
        userPhoto: String,
        shippingAddress: SelectedShippingAddress,
        cardProduct: CatalogueProductResponseBody
    ) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable("cardFlow", CardFlowModel.PHYSICAL)
        bundle.putParcelable("userData", userData)
        bundle.putString("userPhoto", userPhoto)
        bundle.putParcelable("shippingAddress", shippingAddress)
        bundle.putParcelable("cardProduct", cardProduct)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Differs from returnIntent only in the "cardFlow" entry, VIRTUAL instead of PHYSICAL, which
     * is what lets the caller tell the two flows apart.
     */
    private fun returnVirtualIntent(
        userData: SelectedUserData,
        userPhoto: String,
        shippingAddress: SelectedShippingAddress,
        cardProduct: CatalogueProductResponseBody
    ) {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable("cardFlow", CardFlowModel.VIRTUAL)
        bundle.putParcelable("userData", userData)
        bundle.putString("userPhoto", userPhoto)
        bundle.putParcelable("shippingAddress", shippingAddress)
        bundle.putParcelable("cardProduct", cardProduct)
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Passed as startPassRenew, so a renew request from the graph leaves the activity open and
     * sets no result.
     */
    private fun startRenewActivity(
        pass: Pass,
        passes: CardWithPasses
    ) {
        // Renewal is not handled by this activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resizes the window when the soft keyboard opens, so content shrinks to fit instead of
        // being covered.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val navigation = CardsWithPassesNavigation(
            showVirtualPaymentPage = ::returnVirtualIntent,
            showPaymentPage = ::returnIntent,
            startPassRenew = ::startRenewActivity
        )
        setContent {
            LanrotorTheme {
                // The controller survives recomposition and is handed to registerGraph so the
                // graph's screens navigate through it.
                val controller = rememberNavController()
                NavHost(
                    navController = controller,
                    startDestination = navigation.uniqueRouteDestination,
                    builder = {
                        navigation.registerGraph(this, controller)
                    }
                )
            }
        }
    }

}
