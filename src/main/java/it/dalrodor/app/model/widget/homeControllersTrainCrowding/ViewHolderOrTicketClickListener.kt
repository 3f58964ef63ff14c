package it.dalrodor.app.model.widget.homeControllersTrainCrowding

import android.view.View
import it.dalrodor.app.ui.tickets.items.TicketTapAndGo

/**
 * type 1 expects a TicketTapAndGo: the button of an active (or expired) tap-and-go ticket starts the
 * tap-and-go flow for that ticket again.
 */
class ViewHolderOrTicketClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // Any other type does nothing. A target of any other class throws ClassCastException.
            1 -> (target as TicketTapAndGo).startTapAndGoDetach(view.context)
        }
    }
}
