/*
 * Opens a cancelable info dialog through the ticket fragment's child fragment manager under
 * "ticket_terms". Title and message must be non-null by click time.
 */
package it.dalrodor.app.ui.tickets.items

import android.view.View
import it.dalrodor.app.ui.CustomInfoDialog

class TicketTermsClickListener(val title: String?,
                               val message: String?, val ticket: Ticket) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dialog = CustomInfoDialog.newInstance(title!!, message!!, null, null)
        dialog.isCancelable = true
        dialog.show(ticket.fragment.childFragmentManager, "ticket_terms")
    }

}
