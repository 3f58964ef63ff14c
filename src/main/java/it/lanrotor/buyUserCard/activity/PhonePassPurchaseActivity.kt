/*
 * Hosts the card purchase screens in Compose and hands the flow's result back to the activity that
 * started it. onCreate builds a BuyVirtualUserCardNavigation with two callbacks. The first passes
 * the five selections to returnIntent, and the second only finishes. The same navigation object
 * gives the NavHost its start route and registers its screens. returnIntent packs the selections
 * into the result Intent under fixed keys, sets RESULT_OK and closes the activity.
 */
package it.lanrotor.buyUserCard.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import it.lanrotor.buyUserCard.navigation.BuyVirtualUserCardNavigation
import it.lanrotor.buyUserCard.navigation.models.SelectedShippingAddress
import it.lanrotor.buyUserCard.navigation.models.SelectedUserData
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.repository.repositories.card.models.CardFlowModel
import it.lanrotor.trenordui.theme.LanrotorTheme

@AndroidEntryPoint
class PhonePassPurchaseActivity : Hilt_PhonePassPurchaseActivity() {

    private fun returnIntent(
        userData: SelectedUserData?,
        userPhoto: String?,
        shippingAddress: SelectedShippingAddress?,
        cardProduct: CatalogueProductResponseBody, cardFlow: CardFlowModel
    ) {
        val intent = Intent()
        val bundle = Bundle()
        // The caller reads the results under these exact keys; userData, userPhoto and
        // shippingAddress may be null and are stored as null.
        bundle.putParcelable("cardFlow", cardFlow)
        bundle.putParcelable("userData", userData)
        bundle.putString("userPhoto", userPhoto)
        bundle.putParcelable("shippingAddress", shippingAddress)
        bundle.putParcelable("cardProduct", cardProduct)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val navigator = BuyVirtualUserCardNavigation({ userData, userPhoto, shippingAddress, cardProduct, cardFlow ->
                returnIntent(userData, userPhoto, shippingAddress, cardProduct, cardFlow)
            }, {
                // Finishing without setResult leaves the default RESULT_CANCELED, so the caller
                // can tell an abandoned flow from a completed one.
                finish()
            })

            LanrotorTheme {
                val navController = rememberNavController()

                // The start route and every destination come from the navigator, so this host
                // knows no screen by name.
                NavHost(navController = navController, startDestination = navigator.uniqueRouteDestination) {
                    navigator.registerGraph(this, navController)
                }
            }
        }
    }
}
