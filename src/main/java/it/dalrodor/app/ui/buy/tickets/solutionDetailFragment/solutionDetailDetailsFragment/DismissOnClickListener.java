/*
 * Dialog button listener that closes whichever dialog it is attached to, whatever button was
 * pressed, and keeps no state of its own.
 */
package it.dalrodor.app.ui.buy.tickets.solutionDetailFragment.solutionDetailDetailsFragment;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        SolutionDetailDetailsFragment.Companion companion = SolutionDetailDetailsFragment.Companion;
        dialog.dismiss();
    }
}
