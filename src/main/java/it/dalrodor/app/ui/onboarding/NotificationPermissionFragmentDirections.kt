/*
 * Wraps the request_foreground_location_permission action id in NavDirections for the notification
 * screen's confirm button.
 */
package it.dalrodor.app.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.dalrodor.app.R

class NotificationPermissionFragmentDirections private constructor() {
    companion object {
        fun requestForegroundLocationPermission(): NavDirections =
            ActionOnlyNavDirections(R.id.request_foreground_location_permission)
    }
}
