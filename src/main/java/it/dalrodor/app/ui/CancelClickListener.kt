package it.dalrodor.app.ui

import android.content.DialogInterface

/**
 * The negative button of a CustomInfoDialog: tells the dialog's listener (onCancel) and closes the dialog.
 */
class CancelClickListener(private val dialogFragment: CustomInfoDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialogFragment.customDialogListener?.onCancel()
        // Allowing state loss avoids an exception when the tap comes after the host saved its
        // state.
        dialogFragment.dismissAllowingStateLoss()
    }
}
