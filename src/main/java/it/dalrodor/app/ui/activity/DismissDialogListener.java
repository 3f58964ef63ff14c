/*
 * Closes the clicked dialog whichever button was pressed; the button index is ignored.
 */
package it.dalrodor.app.ui.activity;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
