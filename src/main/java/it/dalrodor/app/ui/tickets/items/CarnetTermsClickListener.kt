/*
 * Opens a cancelable info dialog with the given title and message, shown through the carnet
 * fragment's child fragment manager under the "ticket_terms" tag.
 */
package it.dalrodor.app.ui.tickets.items

import android.view.View
import it.dalrodor.app.ui.CustomInfoDialog

class CarnetTermsClickListener(val title: String, val message: String, val carnet: Carnet) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = CustomInfoDialog.newInstance(
            title, message,
            null, null
        )
        dialog.isCancelable = true
        dialog.show(carnet.fragment.childFragmentManager, "ticket_terms")
    }
}
