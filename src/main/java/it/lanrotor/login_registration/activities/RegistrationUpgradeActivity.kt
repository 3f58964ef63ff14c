/*
 * Hosts the registration-upgrade flow as a Compose tree. It applies the theme, creates a nav
 * controller and lets RegistrationUpgradeNavigation register its graph, starting at that
 * navigation's unique route, with finish passed in as its close callback.
 */
package it.lanrotor.login_registration.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import it.lanrotor.login_registration.navigations.RegistrationUpgradeNavigation
import it.lanrotor.trenordui.theme.LanrotorTheme

@AndroidEntryPoint
class RegistrationUpgradeActivity : Hilt_RegistrationUpgradeActivity() {

    /**
     * Back ends the whole activity with RESULT_CANCELED instead of popping the nav back stack,
     * because super is not called.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resize mode lets the layout shrink when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The close callback calls finish directly and sets no result itself.
        val navigation = RegistrationUpgradeNavigation(::finish)
        setContent {
            LanrotorTheme {
                val navController = rememberNavController()
                NavHost(
                    navController = navController,
                    startDestination = navigation.uniqueRouteDestination,
                ) {
                    navigation.registerGraph(
                        navGraphBuilder = this,
                        navController = navController,
                    )
                }
            }
        }
    }
}
