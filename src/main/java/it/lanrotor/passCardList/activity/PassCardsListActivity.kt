/*
 * Shows a Compose navigation graph of pass cards and returns the user's choice to the calling
 * activity as a result. On create it reads the optional "areCardsClickable" extra and looks up a
 * feature toggle off the main thread. Back on the main thread it builds the navigation object with
 * four callbacks into this activity and sets the content. Three callbacks set a result code, some
 * with extras, and then finish; closeActivity finishes without setting a result.
 */
package it.lanrotor.passCardList.activity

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
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.passCardList.navigation.cardsList.CardsListNavigation
import it.lanrotor.repository.repositories.card.models.CardFlowModel
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.trenordui.theme.LanrotorTheme
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PassCardsListActivity : Hilt_PassCardsListActivity() {

    /**
     * Hilt fills this during super.onCreate, so it is only read after that call.
     */
    @Inject
    lateinit var featureTogglingService: IFeatureTogglingService

    /**
     * Returns the chosen card under "selected_card" with result code 16. A null card is still put
     * into the bundle.
     */
    private fun onCardSelected(passes: CardWithPasses?) = run {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("selected_card", passes)
        intent.putExtras(bundle)
        setResult(16, intent)
        finish()
    }

    /**
     * Hands the purchase flow data back with RESULT_OK. User data, photo and address may be null
     * and are then stored as null under their keys, while cardProduct and cardFlow are always
     * present.
     */
    private fun returnIntent(
        userData: SelectedUserData?,
        userImage: String?,
        shippingAddress: SelectedShippingAddress?,
        cardProduct: CatalogueProductResponseBody,
        cardFlow: CardFlowModel
    ) = run {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable("cardFlow", cardFlow)
        bundle.putParcelable("userData", userData)
        bundle.putString("userPhoto", userImage)
        bundle.putParcelable("shippingAddress", shippingAddress)
        bundle.putParcelable("cardProduct", cardProduct)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Result code 11 with an empty intent tells the caller to start full registration.
     */
    private fun startRegistrationFull() = run {
        val i = Intent()
        setResult(11, i)
        finish()
    }

    fun closeActivity() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // Defaults to true when the extra is missing and when there are no extras at all, so a
        // plain launch makes cards clickable.
        val areCardsClickable = extras?.getBoolean("areCardsClickable", true) ?: true

        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        // The toggle lookup runs on the IO dispatcher, and setContent is called only after it
        // returns, so the screen has no content until then.
        CoroutineScope(Dispatchers.IO).launch {
            val isNewAuthenticationEnabled = featureTogglingService.isNewAuthenticationServiceEnabled()

            withContext(Dispatchers.Main) {
                val cardsListNavigation = CardsListNavigation(
                    showPaymentPage = this@PassCardsListActivity::returnIntent,
                    onCardSelected = this@PassCardsListActivity::onCardSelected,
                    startRegistrationFull = this@PassCardsListActivity::startRegistrationFull,
                    closeActivity = this@PassCardsListActivity::closeActivity,
                    areCardsClickable = areCardsClickable,
                    areProsAndConsActive = areCardsClickable,
                    isNewAuthenticationEnabled
                )

                setContent {
                    LanrotorTheme {
                        val navController = rememberNavController()

                        NavHost(
                            navController = navController,
                            startDestination = cardsListNavigation.uniqueRouteDestination
                        ) {
                            cardsListNavigation.registerGraph(this, navController)
                        }
                    }
                }
            }
        }
    }
}
