/*
 * Exposes one navigation action, which leads to the search solutions destination and carries no
 * arguments.
 */
package it.dalrodor.app.ui.profile.notifications

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.dalrodor.app.R

/**
 * Functions to navigate to destinations.
 */
@StabilityInferred(parameters = 0)
class NotificationsSettingsFragmentDirections {
    companion object {
        /**
         * Each call returns a new ActionOnlyNavDirections whose arguments Bundle is empty.
         */
        fun searchSolutions(): NavDirections =
            ActionOnlyNavDirections(R.id.search_solutions)
    }
}
