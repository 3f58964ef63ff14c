/*
 * Dialog button listener that dismisses the dialog whichever button was pressed.
 */
package it.dalrodor.app.ui.fragments.search;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
