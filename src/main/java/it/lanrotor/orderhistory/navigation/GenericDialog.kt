package it.lanrotor.orderhistory.navigation

import androidx.navigation.NamedNavArgument
import it.lanrotor.navigation.IFeatureNavigation

object GenericDialog : IFeatureNavigation {
    /**
     * These keys work the same as ErrorDialog's, in the dialog entry's own arguments.
     */
    const val TITLE = "title"
    const val TEXT = "text"

    override val arguments: List<NamedNavArgument>
        get() = listOf()

    override val pageRoute: String
        get() = "generic_dialog"
}
