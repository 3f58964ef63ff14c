/*
 * Hosts the notifications settings screens. After the base onCreate it sets the content layout and
 * then passes the notifications section navigation graph to the inherited setupNavController.
 */
package it.dalrodor.app.ui.profile.notifications

import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.model.message.HomeUpdateMessage

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class NotificationsSettingsActivity : Hilt_NotificationsSettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity__buy)
        // Called after setContentView, so the graph is set up once the layout exists.
        setupNavController(R.navigation.navigation__profile_notifications_section)
    }

    override fun updateWidgetAdapter(message: HomeUpdateMessage?) {
        Log.d("NotificationsSettings", "Update Widget Update not yet implemented")
    }
}
