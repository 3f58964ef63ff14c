package it.lanrotor.orderhistory.navigation

import androidx.navigation.NamedNavArgument
import it.lanrotor.navigation.IFeatureNavigation

object ErrorDialog : IFeatureNavigation {
    /**
     * The router puts the title and text under these keys in the dialog entry's own arguments.
     */
    const val TITLE = "title"
    const val TEXT = "text"

    override val arguments: List<NamedNavArgument>
        get() = listOf()

    override val pageRoute: String
        get() = "error_dialog"
}
