/*
 * On click, moves the host MyTripsActivity to tab 0, and does nothing if the fragment has no
 * activity or it is another type.
 */
package it.dalrodor.app.ui.tickets.items

import android.view.View
import it.dalrodor.app.ui.tickets.MyTripsActivity

class OpenTripsTabClickListener (val carnet: Carnet) : View.OnClickListener {
    override fun onClick(view: View) {
        (carnet.fragment.activity as? MyTripsActivity)?.goToTab(0)
    }
}
