/*
 * Opens the expanded ticket screen for the ticket held in the ticket field, using ctx to start it;
 * both fields must be set before a click.
 */
package it.dalrodor.app.model.widget.profileticket;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import it.dalrodor.app.entity.Ticket;
import it.dalrodor.app.ui.activity.TicketExpandedActivity;

import java.io.Serializable;

final class TicketDetailClickListener implements View.OnClickListener {
    Ticket ticket;
    Context ctx;

    @Override
    public final void onClick (View v) {
        Intent intent = new Intent(ctx, TicketExpandedActivity.class);
        // The cast selects the Serializable overload of putExtra, so the receiver must read pnr as
        // a Serializable extra.
        intent.putExtra("pnr", (Serializable) ticket.pnr);
        ctx.startActivity(intent);
    }
}
