/*
 * Hands the cancelled dialog from a cancel event to the lambda it wraps.
 */
package it.lanrotor.trenordui.components

import android.content.DialogInterface

class CancelCallbackListener(val onCancelCallback: (dialog: DialogInterface) -> Unit) : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface) {
        onCancelCallback.invoke(dialog)
    }
}
