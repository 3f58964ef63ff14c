/*
 * Dialog button handler that closes the dialog it is attached to, whichever button was pressed.
 */
package it.dalrodor.app.ui.fragments.solution;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
