/*
 * Handles three clicks by type, casting target to match: 0 opens TNMyMessageActivity from
 * ProfileActivity, 1 does the same from NewHomeActivity after sending a bell-tap analytics event,
 * and any other value starts SubstituteBusActivity for the station shown in a
 * StationDetailInfoNewFragment.
 */
package it.dalrodor.app.ui.activity

import android.content.Intent
import android.view.View
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.ui.home.NewHomeActivity
import it.dalrodor.app.ui.stationDetail.services.StationDetailInfoNewFragment

class ProfileMessageOrSubstituteBusClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            0 -> {
                val context = target as ProfileActivity
                val i = Intent(context, TNMyMessageActivity::class.java)
                context.startActivity(i)
            }
            1 -> {
                val context = target as NewHomeActivity
                val i = Intent(context, TNMyMessageActivity::class.java)
                // The event is sent before the activity starts, so it is recorded on every tap of
                // this branch.
                TNApplication.instance.analytics
                    .send("Homepage", "notifiche", "tap_campanella", "homepage-impostazioni_notifiche", null)
                context.startActivity(i)
            }
            else -> {
                val fragment = target as StationDetailInfoNewFragment
                val i = Intent(fragment.activity, SubstituteBusActivity::class.java).apply {
                    // Both extras read the fragment's station with !!, so a missing station or MIR
                    // code throws instead of opening the screen.
                    putExtra("ARG_DEPARTURE_MIR", fragment.station!!.mirCode!!)
                    putExtra("ARG_STATION_NAME", fragment.station!!.name)
                }
                fragment.startActivity(i)
                fragment.activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_left)
            }
        }
    }
}
