/*
 * Shows a phone pass flow as a Compose navigation graph. It first reads a feature toggle on a
 * background thread, then builds a PhonePassNavigation on the main thread. That navigation
 * receives the view model and callbacks that act for its screens. One callback returns payment
 * data to the caller. Others open pass details or renewal, or return result code 11 for full
 * registration. The Compose content is set only after the toggle value is known.
 */
package it.lanrotor.passCardList.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.ui.buy.pass.PassRenewalOrderSummaryActivity
import it.dalrodor.app.ui.tickets.fragments.TravelTitleDetailsActivity
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.PassDateUtility
import it.lanrotor.passCardList.R
import it.lanrotor.passCardList.navigation.phonePass.PhonePassNavigation
import it.lanrotor.passCardList.viewModels.PhonePassWithPassesViewModel
import it.lanrotor.services.featureToggling.IFeatureTogglingService
import it.lanrotor.trenordui.components.passCard.models.PassCardState
import it.lanrotor.trenordui.theme.LanrotorTheme
import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PhonePassWithPassesActivity : Hilt_PhonePassWithPassesActivity() {

    @Inject
    lateinit var featureTogglingService: IFeatureTogglingService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This XML layout stays visible while the toggle is read; the setContent call below
        // replaces it.
        setContentView(R.layout.activity_phone_pass_with_passes)
        // The viewModels delegate scopes the view model to this activity, so it survives
        // configuration changes.
        val viewModel: PhonePassWithPassesViewModel by viewModels()

        // When the view model signals finishActivity, the activity closes.
        viewModel.finishActivity.observe(this) {
            finish()
        }

        // The toggle is read on the IO dispatcher, and the UI is built back on Main, because views
        // and Compose content must be set on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val isEnabled = featureTogglingService.isNewAuthenticationServiceEnabled()
            withContext(Dispatchers.Main) {
                // The Compose screens reach the activity only through these callbacks, so they
                // never hold an Activity reference.
                val phonePassNavigation = PhonePassNavigation(
                    phonePassViewModel = viewModel,
                    showPaymentPage = { userData, userPhoto, shippingAddress, cardProduct, cardFlow ->
                        val intent = Intent().apply {
                            // The bundle is filled and then copied into the result intent; the
                            // calling activity reads it back by these five keys.
                            Bundle().apply {
                                putParcelable("cardFlow", cardFlow)
                                putParcelable("userData", userData)
                                putString("userPhoto", userPhoto)
                                putParcelable("shippingAddress", shippingAddress)
                                putParcelable("cardProduct", cardProduct)
                            }.also { putExtras(it) }
                        }
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    },
                    showPassDetailPage = { pass: PassCardState ->
                        val bundle = Bundle()
                        bundle.putSerializable("userPass", pass.copy(onClickRenewButton = {}))
                        val intent = Intent(this@PhonePassWithPassesActivity, TravelTitleDetailsActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    },
                    finishActivity = { finish() },
                    startRegistrationFull = {
                        setResult(11, Intent())
                        finish()
                    },
                    isAzureActive = isEnabled,
                    startRenew = { pass, passesList ->
                        val at = pass.product
                        val intent =
                            Intent(this@PhonePassWithPassesActivity, PassRenewalOrderSummaryActivity::class.java).apply {
                                putExtra("ARG_PASS", pass)
                                // Validity extras are only set when the product has a duration
                                at?.validity?.duration?.let {
                                    // Validity is computed from the current moment, so the dates
                                    // depend on when renewal is tapped.
                                    val tkref = Calendar.getInstance()
                                    // The returned pair gives the start date as first and the end
                                    // date as second, and they are put under the two keys below.
                                    val nextValidity = PassDateUtility.getPassValidityDates(
                                        it, tkref.time
                                    )
                                    putExtra(
                                        "ARG_PASS_START_VALIDITY", nextValidity.first
                                    )
                                    putExtra(
                                        "ARG_PASS_END_VALIDITY", nextValidity.second
                                    )
                                }
                                // The full list of passes travels with the chosen pass to the
                                // renewal summary.
                                putExtra("card_with_passes", passesList)
                                // The cast targets the nullable type, so a null product is
                                // passed on as null, as the validity block above allows.
                                putExtra("ARG_PASS_PRODUCT", at as Serializable?)
                            }
                        startActivity(intent)
                    }
                )

                // This replaces the XML layout with the themed navigation host.
                setContent {
                    LanrotorTheme {
                        val navController = rememberNavController()
                        // The start route comes from the navigation object, so this host does not
                        // hard-code a screen.
                        NavHost(
                            navController = navController,
                            startDestination = phonePassNavigation.uniqueRouteDestination
                        ) {
                            // Each destination of the phone pass flow is registered on this
                            // builder with the shared controller.
                            phonePassNavigation.registerGraph(this, navController)
                        }
                    }
                }
            }
        }
    }
}
