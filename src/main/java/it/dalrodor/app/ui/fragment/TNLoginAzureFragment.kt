/*
 * Shows the login and registration flow inside a fragment by returning a Compose view themed with
 * LanrotorTheme, whose NavHost uses a LoginRegistrationNavigation object for both its start route
 * and its graph; leaving that flow calls navigateUp.
 */
package it.dalrodor.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import it.lanrotor.analytics.IAnalytics
import it.lanrotor.login_registration.navigations.LoginRegistrationNavigation
import it.lanrotor.trenordui.theme.LanrotorTheme
import javax.inject.Inject

/**
 * navigateUp defaults to a no-op, so an instance made with the no-argument constructor does
 * nothing on up navigation until the property is reassigned.
 */
@AndroidEntryPoint
class TNLoginAzureFragment(
    var navigateUp: () -> Unit = {}
) : Hilt_TNLoginAzureFragment() {


    @Inject
    lateinit var analytics: IAnalytics
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lambda reads navigateUp when it is called, so a reassignment made after this point
        // still takes effect.
        val loginRegistrationNavigation = LoginRegistrationNavigation(
            { navigateUp() }
        )
        return ComposeView(requireContext()).apply {
            setContent {
                LanrotorTheme {
                    // rememberNavController keeps one controller across recompositions.
                    val navController = rememberNavController()
                    // The start route and the graph come from the same navigation object, so they
                    // stay in step.
                    NavHost(
                        navController = navController,
                        startDestination = loginRegistrationNavigation.uniqueRouteDestination,
                        builder = {
                            loginRegistrationNavigation.apply {
                                registerGraph(
                                    navGraphBuilder = this@NavHost,
                                    navController = navController
                                )
                            }
                        })

                }
            }
        }
    }
}
