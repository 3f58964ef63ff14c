/*
 * Dismisses the dialog on any button click, ignoring which button was pressed, after reading a
 * static value from TNLineDetailActivity.
 */
package it.dalrodor.app.ui.activity;

import android.content.DialogInterface;

public final class TNLineDismissDialogListener implements DialogInterface.OnClickListener {
    @Override public final void onClick(DialogInterface dialog, int i) {
        int stable = TNLineDetailActivity.$stable;
        dialog.dismiss();
    }
}
