/*
 * Describes one page by its route, with arguments and deep links defaulting to empty lists.
 */
package it.lanrotor.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink

interface IFeatureNavigation {
    val pageRoute: String

    val arguments: List<NamedNavArgument> get() = emptyList()

    val deepLinks: List<NavDeepLink> get() = emptyList()
}
