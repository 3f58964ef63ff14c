/*
 * Shows the onboarding flow as a Compose screen inside a Fragment. It reads the onboarding id from
 * the fragment arguments and builds an OnboardingNavigation with it and a close callback. That
 * object supplies the NavHost start route and registers its own destinations into the graph.
 * Closing is handed to the activity's back dispatch.
 */
package it.lanrotor.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import it.lanrotor.onboarding.navigation.OnboardingNavigation
import it.lanrotor.trenordui.theme.LanrotorTheme

@AndroidEntryPoint
class OnboardingFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A missing argument falls back to an empty id
        val onboardingId = arguments?.getString("onboarding_id") ?: ""

        // Built once per view creation, outside setContent, so recompositions reuse the same
        // captured instance.
        val onboardingNavigation =
            OnboardingNavigation(
                onboardingId = onboardingId,
                onOnboardingClose = {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            )

        return ComposeView(requireContext()).apply {
            setContent {
                LanrotorTheme {
                    // Remembered in the composition, so the back stack is kept across
                    // recompositions.
                    val navController = rememberNavController()

                    NavHost(
                        navController = navController,
                        startDestination = onboardingNavigation.uniqueRouteDestination
                    ) {
                        onboardingNavigation.registerGraph(this, navController)
                    }
                }
            }
        }
    }
}
