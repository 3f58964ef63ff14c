package it.dalrodor.app.ui

import android.content.DialogInterface

/**
 * The positive button of a CustomInfoDialog: tells the dialog's listener (onConfirm) and closes the dialog.
 */
class OkClickListener(private val dialogFragment: CustomInfoDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialogFragment.customDialogListener?.onConfirm()
        // The listener runs first. A null listener still lets the dialog close without throwing on
        // saved state.
        dialogFragment.dismissAllowingStateLoss()
    }
}
