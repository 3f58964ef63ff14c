/*
 * Names the info dialog route and the keys the router uses to pass the dialog's title and
 * description.
 */
package it.lanrotor.travel_title_digitalization.navigations

import it.lanrotor.navigation.IFeatureNavigation

object InfoDialog : IFeatureNavigation{
    private val infoDialogRoute = "info_dialog"
    const val TITLE = "title"
    const val DESCRIPTION = "description"

    override val pageRoute: String
        get() = infoDialogRoute
}
