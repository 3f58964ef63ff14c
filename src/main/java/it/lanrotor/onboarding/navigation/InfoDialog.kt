/*
 * Info dialog route, plus the argument keys its title and description are read under.
 */
package it.lanrotor.onboarding.navigation

import it.lanrotor.navigation.IFeatureNavigation

internal object InfoDialog : IFeatureNavigation {
    override val pageRoute: String = "info_dialog"

    const val TITLE = "title"
    const val DESCRIPTION = "description"
}
