package it.dalrodor.app.ui.activity

import android.content.DialogInterface

/**
 * A dialog button that only closes its dialog (type 0, the "dismiss" button).
 */
class DialogButtonListener(private val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            // Any other type leaves the dialog open; the pressed button is ignored.
            0 -> dialog.dismiss()
        }
    }
}
