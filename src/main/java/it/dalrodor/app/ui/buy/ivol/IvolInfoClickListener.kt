/*
 * Shows an info dialog when the attached view is clicked, built from the fragment's context and
 * strings around a scrollable custom layout. Its description text, font and justification are set
 * after the dialog is built. Any exception is printed and swallowed.
 */
package it.dalrodor.app.ui.buy.ivol

import android.graphics.text.LineBreaker
import android.os.Build
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import it.dalrodor.app.R

class IvolInfoClickListener(private val ticketFragment: BuyIvolTicketFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            // requireContext throws if the fragment is not attached; the catch below turns that
            // into a printed message instead of a crash.
            val context = ticketFragment.requireContext()

            val ivolInfoDialog = MaterialDialog(context)
                .title(R.string.IvolPopupInfoTitle)
                .customView(R.layout.dialog_ivol_info_dialog, scrollable = true)
                .positiveButton(text = ticketFragment.getString(R.string.CardInsertionInfoButton), click = { it.dismiss() })
                .cancelOnTouchOutside(true)
                .lifecycleOwner(ticketFragment)

            ivolInfoDialog.findViewById<TextView>(R.id.tv_description).text = ticketFragment.getString(R.string.IvolPopupInfoMessage)
            // Applies the dialog's own body font so the custom view's text matches the dialog's
            // built-in text.
            ivolInfoDialog.findViewById<TextView>(R.id.tv_description).typeface = ivolInfoDialog.bodyFont

            // LineBreaker and justificationMode exist only from API 29, so older devices keep the
            // default unjustified text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ivolInfoDialog.findViewById<TextView>(R.id.tv_description).justificationMode =
                    LineBreaker.JUSTIFICATION_MODE_INTER_WORD
            }
            ivolInfoDialog.show()
        } catch (e: Exception) {
            println(e.localizedMessage)
        }
    }
}
