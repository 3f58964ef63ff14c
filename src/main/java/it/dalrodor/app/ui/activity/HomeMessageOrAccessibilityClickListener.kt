/*
 * Picks one of three click actions by type, each casting target to a different class: 0 goes back
 * from PhoneNumberActivity, 1 opens TNMyMessageActivity from NewHomeActivity, and any other value
 * opens the station's accessibility URL in an external viewer.
 */
package it.dalrodor.app.ui.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import it.dalrodor.app.R
import it.dalrodor.app.ui.home.NewHomeActivity
import it.dalrodor.app.ui.stationDetail.services.StationDetailInfoNewFragment

class HomeMessageOrAccessibilityClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            0 -> {
                val activity = target as PhoneNumberActivity
                activity.onBackPressed()
            }
            1 -> {
                val context = target as NewHomeActivity
                val i = Intent(context, TNMyMessageActivity::class.java)
                context.startActivity(i)
            }
            else -> {
                val fragment = target as StationDetailInfoNewFragment
                val i = Intent(Intent.ACTION_VIEW)
                // The !! throws if the fragment's stationService has not been set when the click
                // arrives.
                i.data = Uri.parse(fragment.stationService!!.accessibilitaDisabiliUrl)
                fragment.startActivity(i)
                fragment.activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_left)
            }
        }
    }
}
