/*
 * Any dialog button press opens the system Settings screen from GeofenceInfoPageActivity with
 * request code 0, and which button was pressed is ignored.
 */
package it.dalrodor.app.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

class GeofenceSettingsClickListener(private val activity: GeofenceInfoPageActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val settingsIntent = Intent(Settings.ACTION_SETTINGS)
        activity.startActivityForResult(settingsIntent, 0)
    }
}
