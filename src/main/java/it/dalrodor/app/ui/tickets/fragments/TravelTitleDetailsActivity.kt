/*
 * Hosts the travel title detail screen in a Hilt-injected activity that renders purely with
 * Compose. onCreate sets the content once, obtains the detail ViewModel through Hilt and wraps the
 * screen in the app theme, handing it the activity's back handling as its exit action.
 */
package it.dalrodor.app.ui.tickets.fragments

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint
import it.lanrotor.trenordui.theme.LanrotorTheme
import it.lanrotor.treveltitledetail.layouts.TravelTitleDetailScreen
import it.lanrotor.treveltitledetail.viewmodels.TravelTitleDetailViewModel

@AndroidEntryPoint
class TravelTitleDetailsActivity : Hilt_TravelTitleDetailsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // hiltViewModel() called here is scoped to this activity, so recompositions and
            // configuration changes reuse the same ViewModel instance.
            val travelTitleDetailViewModel: TravelTitleDetailViewModel = hiltViewModel()
            LanrotorTheme {
                TravelTitleDetailScreen(
                    travelTitleDetailViewModel,
                    ::onBackPressed,
                )
            }
        }
    }
}
