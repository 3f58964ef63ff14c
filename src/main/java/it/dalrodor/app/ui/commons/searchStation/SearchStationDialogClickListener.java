/*
 * Dialog button listener whose onClick ignores both the dialog and the pressed button and takes no
 * action.
 */
package it.dalrodor.app.ui.commons.searchStation;

import android.content.DialogInterface;

public final class SearchStationDialogClickListener implements android.content.DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing to do on click.
    }

}
