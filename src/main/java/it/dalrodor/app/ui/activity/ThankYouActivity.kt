/*
 * Shows the purchase-flow thank-you page in a Compose NavHost whose start route and graph come
 * from ThankYouPageNavigation. When the view model's finishActivityEvent emits true, the activity
 * closes and opens NewHomeActivity.
 */
package it.dalrodor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.ui.home.NewHomeActivity
import it.lanrotor.thank_you_page.navigation.ThankYouPageNavigation
import it.lanrotor.thank_you_page.viewmodels.PurchaseFlowThankYouPageViewModel
import it.lanrotor.trenordui.theme.LanrotorTheme

@AndroidEntryPoint
class ThankYouActivity : Hilt_ThankYouActivity() {
  private fun goToHomeActivity() {
    finish()
    startActivity(Intent(this, NewHomeActivity::class.java))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The same lazily created instance goes to the navigation and the observer below.
    val viewModel: PurchaseFlowThankYouPageViewModel by viewModels()

    val navigation = ThankYouPageNavigation(
      this::goToHomeActivity,
      viewModel
    )

    setContent {
      LanrotorTheme {
        // The remembered controller survives recomposition, so the back stack is kept.
        val navController = rememberNavController()
        NavHost(
          navController = navController,
          startDestination = navigation.uniqueRouteDestination
        ) {
          navigation.registerGraph(this, navController)
        }
      }
    }

    // A false value does nothing, so the screen stays open.
    viewModel.finishActivityEvent.observe(this) { shouldFinish ->
      if (shouldFinish) {
        finish()
        goToHomeActivity()
      }
    }
  }
}
