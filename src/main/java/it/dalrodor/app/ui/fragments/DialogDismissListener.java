/*
 * Closes the dialog whose button was clicked; the index i is unused, so any button works.
 */
package it.dalrodor.app.ui.fragments;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
