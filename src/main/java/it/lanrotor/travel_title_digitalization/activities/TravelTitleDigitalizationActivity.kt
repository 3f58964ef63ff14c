/*
 * Hosts the travel-title digitalization screens in Compose. The injected service is handed to a
 * navigation object, whose start route and graph fill a NavHost under the app theme. Leaving the
 * flow for the tickets list finishes the activity.
 */
package it.lanrotor.travel_title_digitalization.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import it.lanrotor.travel_title_digitalization.navigations.TravelTitleDigitalizationNavigation
import it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.ITravelTitleDigitalizationService
import it.lanrotor.trenordui.theme.LanrotorTheme
import javax.inject.Inject

@AndroidEntryPoint
internal class TravelTitleDigitalizationActivity : Hilt_TravelTitleDigitalizationActivity() {

    @Inject
    lateinit var travelTitleDigitalizationService: ITravelTitleDigitalizationService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resize mode shrinks the window when the soft keyboard opens, so content is laid out
        // above it instead of being covered.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Built after super.onCreate, because Hilt has injected the service by then; passing
        // ::finish means showing the tickets list closes this whole activity.
        val navigation = TravelTitleDigitalizationNavigation(
            travelTitleDigitalizationService = travelTitleDigitalizationService,
            showTicketsList = ::finish
        )
        setContent {
            LanrotorTheme {
                val navController = rememberNavController()
                // The start route and the graph both come from the same navigation object, so they
                // stay in step.
                NavHost(
                    navController = navController,
                    startDestination = navigation.uniqueRouteDestination,
                    builder = fun NavGraphBuilder.() {
                        navigation.registerGraph(this, navController)
                    }
                )
            }
        }
    }
}
