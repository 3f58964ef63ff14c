/*
 * Handles taps on the geofence notification's action buttons, dismissing the notification for
 * ACTION_CANCEL and ignoring every other action.
 */
package it.dalrodor.app.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class NotificationReceiver: BroadcastReceiver() {

    /**
     * Handles the actions of the geofence notification.
     *
     * ACTION_BUY does nothing here
     * ACTION_CANCEL dismisses the notification
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.e("RECEIVER", "NotificationReceiver")
        when (intent?.action) {
            ACTION_BUY -> {
            }
            ACTION_CANCEL -> {
                // A null context or a missing service skips the cancel without error. Only the
                // notification posted under GEOFENCE_NOTIFICATION_ID (123) is removed.
                val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                notificationManager?.cancel(GEOFENCE_NOTIFICATION_ID)
            }
        }
    }

    companion object {
        const val ACTION_BUY = "ACTION_BUY"
        const val ACTION_CANCEL = "ACTION_CANCEL"
        const val GEOFENCE_NOTIFICATION_ID = 123
    }

}
