package it.lanrotor.onboarding.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

import it.lanrotor.navigation.IFeatureNavigation

internal object OnboardingPage : IFeatureNavigation {
    override val pageRoute: String = "onboarding_pager"

    const val ONBOARDING_ID = "onboarding_id"
    /**
     * The onboarding id is declared as a string argument, but the composable writes it into its
     * own arguments rather than taking it from the route, so the route may come without it.
     */
    private val ARGUMENTS: List<NamedNavArgument> = listOf(
        navArgument(ONBOARDING_ID) { type = NavType.StringType; nullable = true }
    )
    override val arguments = ARGUMENTS
}
