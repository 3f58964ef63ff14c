package it.dalrodor.app.ui.fragments.search;

import android.content.DialogInterface;

/**
 * A {@link DialogInterface.OnClickListener} that dismisses the displaying {@link android.app.Dialog}.
 */
public final class DismissOnClickListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The which argument is ignored: every button simply closes the dialog.
    dialog.dismiss();
  }
}
