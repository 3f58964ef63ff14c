/*
 * Handles a tap on a ticket's renew action. The remote configuration switch is checked first, then
 * the ticket's own renewable flag. If either is off, the same not-available dialog is shown;
 * otherwise the login screen opens with the ticket's renewal data. The ticket and ctx fields are
 * read on every click, so they must be assigned before the listener is attached.
 */
package it.dalrodor.app.model.widget.profileticket;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.google.gson.Gson;

import it.dalrodor.app.R;
import it.dalrodor.app.app.TNApplication;
import it.dalrodor.app.entity.Ticket;
import it.dalrodor.app.model.TNRemoteConfig;
import it.dalrodor.app.ui.activity.TNLoginActivity;

final class RenewalClickListener implements View.OnClickListener {
    Ticket ticket;
    Context ctx;

    @Override
    public final void onClick (View v) {
        TNRemoteConfig config = TNApplication.getRemoteConfig();
        if (config == null) {
            throw new NullPointerException();
        }
        // Both refusal paths show an identical dialog whose OK button only dismisses it.
        if (!config.isPassRenewEnabled()) {
            (new AlertDialog.Builder(ctx)).setTitle(ctx.getString(R.string.renewal_na_title)).setMessage(R.string.renewal_na_message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public final void onClick (DialogInterface di, int i) {
                    di.dismiss();
                }
            }).show();
        } else {
            if (!ticket.renewable) {
                (new AlertDialog.Builder(ctx)).setTitle(ctx.getString(R.string.renewal_na_title)).setMessage(R.string.renewal_na_message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public final void onClick (DialogInterface di, int i) {
                        di.dismiss();
                    }
                }).show();
            } else {
                Intent intent = new Intent(ctx, TNLoginActivity.class);
                // renewalData travels as a JSON string under ARG_DATA, so the receiving screen has
                // to parse it back.
                intent.putExtra("ARG_DATA", new Gson().toJson(ticket.renewalData));
                Context context = ctx;
                // The screen is started for a result with request code 3415, which needs an
                // Activity; with any other Context the tap does nothing.
                Activity activity = !(context instanceof Activity) ? null : (Activity) context;
                if (activity != null) {
                    activity.startActivityForResult(intent, 3415);
                }
            }
        }
    }
}
