/*
 * Type 0 opens TNMyMessageActivity from ProfileActivity, and any other type shows a cancelable
 * dialog on a StationDetailInfoNewFragment with the Velostazione title, message and OK texts from
 * its resources.
 */
package it.dalrodor.app.ui.activity

import android.content.Intent
import android.view.View
import it.dalrodor.app.R
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.stationDetail.services.StationDetailInfoNewFragment

class ProfileVelostazioneDialogClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            0 -> {
                val context = target as ProfileActivity
                val i = Intent(context, TNMyMessageActivity::class.java)
                context.startActivity(i)
            }
            else -> {
                // Every type other than 0 lands here, so a caller passing any other value must
                // still pass this fragment as the target.
                val fragment = target as StationDetailInfoNewFragment
                val title = fragment.resources.getString(R.string.StationServicesVelostazioneTitle)
                val description = fragment.resources.getString(R.string.StationServicesVelostazioneMessage)
                val ok = fragment.resources.getString(R.string.StationServicesVelostazioneOk)
                val dialog =
                    CustomInfoDialog.newInstance(title, description, ok, null)
                dialog.isCancelable = true
                // The dialog is shown on the fragment's child manager under the tag
                // "velostazioni_dialog".
                dialog.show(fragment.childFragmentManager, "velostazioni_dialog")
            }
        }
    }
}
