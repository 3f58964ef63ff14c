package it.dalrodor.app.ui

import android.content.DialogInterface

/**
 * The neutral button of a CustomInfoDialog: tells the dialog's listener (onNeutral) and closes the dialog.
 */
class NeutralClickListener(private val dialogFragment: CustomInfoDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialogFragment.customDialogListener?.onNeutral()
        // Dismissing with state loss allowed keeps a late tap from throwing after the host saved
        // its state.
        dialogFragment.dismissAllowingStateLoss()
    }
}
