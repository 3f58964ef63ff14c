/*
 * Serves two click roles chosen by type: 0 sends the ErrorActivity target back, and any other
 * value shows a cancelable info dialog with the Malpensa title and description on a BuyMpxFragment
 * target.
 */
package it.dalrodor.app.ui.activity

import android.view.View
import it.dalrodor.app.R
import it.dalrodor.app.ui.CustomInfoDialog
import it.dalrodor.app.ui.buy.ticket.BuyMpxFragment

class ErrorBackOrMpxInfoClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            // Each branch casts target, so a target of the wrong class for the given type throws
            // ClassCastException.
            0 -> {
                (target as ErrorActivity).onBackPressed()
            }
            else -> {
                val fragment = target as BuyMpxFragment
                val title = fragment.getString(R.string.SearchMalpensaInfoTitle)
                val description = fragment.getString(R.string.SearchMalpensaInfoDescription)

                val dialog =
                    CustomInfoDialog.newInstance(title, description, "OK", null)
                dialog.isCancelable = true
                // The dialog goes on the fragment's child manager under the tag "mpx_ar".
                dialog.show(fragment.childFragmentManager, "mpx_ar")
            }
        }
    }
}
