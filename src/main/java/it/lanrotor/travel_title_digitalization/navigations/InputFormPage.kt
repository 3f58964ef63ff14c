/*
 * Describes the input form page, which declares one optional string argument.
 */
package it.lanrotor.travel_title_digitalization.navigations

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import it.lanrotor.navigation.IFeatureNavigation

object InputFormPage : IFeatureNavigation {
    private val inputFormRoute = "input_form"
    /**
     * The argument reuses the route string as its name and is a nullable string that defaults to
     * null, so the page can be opened without it.
     */
    private val navArguments = listOf(
        navArgument(inputFormRoute) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
    )
    override val arguments: List<NamedNavArgument>
        get() = navArguments

    override val pageRoute: String
        get() = inputFormRoute
}
