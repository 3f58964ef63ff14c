/*
 * Dialog button listener that closes the dialog that sent the click, whichever button was pressed.
 */
package it.dalrodor.app.ui.commons.items;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements android.content.DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
