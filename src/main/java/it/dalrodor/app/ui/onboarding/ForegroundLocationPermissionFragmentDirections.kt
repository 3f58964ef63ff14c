/*
 * Wraps the request_background_location_permission action id in NavDirections without arguments.
 * The private constructor leaves the companion factory as the only entry point.
 */
package it.dalrodor.app.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.dalrodor.app.R

class ForegroundLocationPermissionFragmentDirections private constructor() {
    companion object {
        fun requestBackgroundLocationPermission(): NavDirections =
            ActionOnlyNavDirections(R.id.request_background_location_permission)
    }
}
