/*
 * Adapts a lambda into a DialogInterface cancel listener that receives the cancelled dialog.
 */
package it.lanrotor.trenordui.components

import android.content.DialogInterface

class CancelForwarder(val onCancelCallback: (DialogInterface) -> Unit):  DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface) {
        onCancelCallback(di)
    }

}
