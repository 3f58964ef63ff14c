/*
 * Describes the "error_dialog" destination, which declares no nav arguments; the router sends its
 * message under the TITLE and TEXT keys.
 */
package it.lanrotor.buyUserCard.navigation

import androidx.navigation.NamedNavArgument
import it.lanrotor.navigation.IFeatureNavigation

object ErrorDialog : IFeatureNavigation {
    override val pageRoute: String
        get() = "error_dialog"

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    const val TITLE = "title"
    const val TEXT = "text"
}
