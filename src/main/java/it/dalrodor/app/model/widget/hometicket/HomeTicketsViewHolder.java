/*
 * Fills one home-screen row from a Ticket, treating a type equal to "ticket" as a ticket and any
 * other type as a pass. bind sets the type label, PNR, route, via, validity, class and card icon,
 * then attaches click handlers: the renew button for passes, the whole row for tickets, and the
 * info icon for both. Every handler captures the row's Context and the bound Ticket. Each bind
 * replaces all three listeners, so a recycled holder never keeps handlers from an earlier ticket.
 */
package it.dalrodor.app.model.widget.hometicket;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import it.dalrodor.app.AnalyticsTracker;
import it.dalrodor.app.R;
import it.dalrodor.app.app.TNApplication;
import it.dalrodor.app.model.TNRemoteConfig;
import it.dalrodor.app.ui.activity.ProfileActivity;
import it.dalrodor.app.ui.activity.TNLoginActivity;
import it.dalrodor.app.ui.activity.TicketExpandedActivity;
import it.dalrodor.app.viewmodel.Ticket;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public final class HomeTicketsViewHolder extends RecyclerView.ViewHolder {
    public HomeTicketsViewHolder(View view) {
        super(view);
    }

    public final void bind(final Ticket ticket) {
        final View itemView = this.itemView;
        final Context context = itemView.getContext();

        // Tickets get the localized R.string.ticket label, while passes show their own typeName.
        String type = "ticket".equals(ticket.type) ? context.getString(R.string.ticket) : ticket.typeName;
        View itemView2 = this.itemView;
        TextView tv__type = (TextView) itemView2.findViewById(R.id.tv__type);
        tv__type.setText(type);
        View itemView3 = this.itemView;
        TextView tv__pnr = (TextView) itemView3.findViewById(R.id.tv__pnr);
        tv__pnr.setText(ticket.displayedPnr);
        View itemView4 = this.itemView;
        TextView tv__from = (TextView) itemView4.findViewById(R.id.tv__from);
        tv__from.setText(ticket.getFrom());
        View itemView5 = this.itemView;
        TextView tv__to = (TextView) itemView5.findViewById(R.id.tv__to);
        tv__to.setText(ticket.getTo());
        View itemView6 = this.itemView;
        TextView tv__via = (TextView) itemView6.findViewById(R.id.tv__via);
        // A null or empty via hides the label with INVISIBLE rather than GONE, so the row keeps
        // its layout space.
        tv__via.setVisibility(ticket.via != null && !TextUtils.isEmpty(ticket.via) ? View.VISIBLE : View.INVISIBLE);
        View itemView7 = this.itemView;
        TextView tv__via2 = (TextView) itemView7.findViewById(R.id.tv__via);
        tv__via2.setText(ticket.via);

        DateFormat format;
        // Tickets show date and time at both ends of the validity range, and passes show only the
        // date. Both use the device locale and are joined by " / ".
        if ("ticket".equals(ticket.type)) {
            format = SimpleDateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        } else {
            format = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM);
        }
        View itemView8 = this.itemView;
        TextView tv__validity = (TextView) itemView8.findViewById(R.id.tv__validity);
        tv__validity.setText(
                format.format(ticket.validFrom) +
                        " / " +
                format.format(ticket.validTo));

        View itemView9 = this.itemView;
        TextView btn__renew = (TextView) itemView9.findViewById(R.id.btn__renew);
        // The renew button is taken out of the layout for tickets and shown for passes.
        btn__renew.setVisibility("ticket".equals(ticket.type)
                ? View.GONE
                : View.VISIBLE);

        // Any class string that contains the digit 1 shows first class, and every other non-null
        // value shows second class. A null class clears the text so that a recycled row keeps no
        // stale value.
        if (ticket.travelClass != null) {
            String trainClass = ticket.travelClass;
            View itemView10 = this.itemView;
            TextView tv__class = (TextView) itemView10.findViewById(R.id.tv__class);
            tv__class.setText(context.getString(trainClass != null && trainClass.contains("1")
                    ? R.string.train_class_1
                    : R.string.train_class_2));
        } else {
            View itemView10 = this.itemView;
            TextView tv__class = (TextView) itemView10.findViewById(R.id.tv__class);
            tv__class.setText("");
        }
        // The decision is made at click time, not bind time. If remote config has pass renewal
        // off, or the ticket is not renewable, a dialog is built from R.string.renewal_na_title
        // and R.string.renewal_na_message with an OK listener that only dismisses it.
        View itemView11 = this.itemView;
        ((TextView) itemView11.findViewById(R.id.btn__renew)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TNRemoteConfig remoteConfig = TNApplication.getRemoteConfig();

                AlertDialog.Builder builder;

                // The remote-config flag is checked first, so when renewal is off,
                // ticket.renewable has no effect.
                if (!remoteConfig.isPassRenewEnabled()) {
                    builder = new AlertDialog.Builder(context)
                            .a(context.getString(R.string.renewal_na_title))
                            .b(R.string.renewal_na_message);
                    DialogInterface.OnClickListener ognl = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int dialogId) {
                        dialog.dismiss();
                    }};
                    builder.a(android.R.string.ok, ognl).c();
                } else if (ticket.renewable) {
                    // The pass is serialized to JSON with Gson and passed as ARG_DATA to
                    // TNLoginActivity. The launch needs an Activity context because
                    // startActivityForResult exists only there. From any other context nothing
                    // starts, although the analytics event below is still sent.
                    Intent intent;
                    (intent = new Intent(context, TNLoginActivity.class))
                            .putExtra("ARG_DATA", new Gson().toJson(ticket.pass));
                    Activity activity = context instanceof Activity ? (Activity) context : null;
                    if (activity != null) {
                        activity.startActivityForResult(intent, 3415);
                    }

                    // The analytics label separates renewals started from ProfileActivity from
                    // those started elsewhere. The card type is sent when a pass exists, and null
                    // otherwise.
                    if (context instanceof ProfileActivity) {
                        TNApplication.instance.getAnalyticsTracker()
                                .trackEvent(
                                        AnalyticsTracker.getEventCategory(),
                                        AnalyticsTracker.getProfileRenewActionLabel(),
                                        ticket.pass != null
                                                ? ticket.pass.getCardType()
                                        : null
                                );
                    } else {
                        TNApplication.instance.getAnalyticsTracker()
                                .trackEvent(
                                        AnalyticsTracker.getEventCategory(),
                                        AnalyticsTracker.getRenewActionLabel(),
                                        ticket.pass != null
                                                ? ticket.pass.getCardType()
                                                : null
                                );
                    }
                } else {
                    builder = new AlertDialog.Builder(context)
                            .a(context.getString(R.string.renewal_na_title))
                            .b(R.string.renewal_na_message);
                    DialogInterface.OnClickListener ognl = new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int dialogId) {
                            dialog.dismiss();
                        }};
                    builder.a(android.R.string.ok, ognl).c();
                }
            }
        });
        View itemView12 = this.itemView;
        TextView tv__via3 = (TextView) itemView12.findViewById(R.id.tv__via);
        CharSequence charSequence = ticket.via;
        boolean bool;
        if (charSequence != null && charSequence.length() != 0) {
            bool = false;
        } else {
            bool = true;
        }

        tv__via3.setVisibility(bool ? View.INVISIBLE : View.VISIBLE);

        // A non-empty via is rewritten through the R.string.via format, replacing the raw text set
        // earlier.
        if (!TextUtils.isEmpty(ticket.via)) {
            View itemView13 = this.itemView;
            TextView tv__via4 = (TextView) itemView13.findViewById(R.id.tv__via);
            tv__via4.setText(context.getString(R.string.via, ticket.via));
        }
        if (!"ticket".equals(ticket.type)) {
            this.itemView.setOnClickListener(null);
            // The icon is cleared for a null pass or a pass whose resource id is 0. Only a pass
            // with a non-zero resource id reaches the else branch.
            if (ticket.pass == null || ticket.pass.getIconResourceId() == 0) {
                View itemView14 = this.itemView;
                ((ImageView) itemView14.findViewById(R.id.iv__card_type))
                        .setImageDrawable(null);
            } else {
                View itemView15 = this.itemView;
                ((ImageView) itemView15.findViewById(R.id.iv__card_type))
                        .setImageResource(ticket.pass.getIconResourceId());
            }
        } else {
            View itemView16 = this.itemView;
            ImageView imageView = (ImageView) itemView16.findViewById(R.id.iv__card_type);
            // The icon is hidden for tickets but never made visible again for passes. A recycled
            // holder that last showed a ticket keeps its icon invisible; its click listener is
            // cleared when the holder is bound to a pass.
            imageView.setVisibility(View.INVISIBLE);

            // Only tickets open TicketExpandedActivity on a row tap. The analytics event is sent
            // before the activity starts.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    android.content.Intent intent = new android.content.Intent(context, TicketExpandedActivity.class);
                    // The cast makes putExtra use its Serializable overload.
                    intent.putExtra("pnr", (Serializable)ticket.pnr);
                    TNApplication.instance.getAnalyticsTracker()
                            .trackEventWithValue(
                                    AnalyticsTracker.getTicketCategory(),
                                    AnalyticsTracker.getTicketLabel(),
                                    AnalyticsTracker.getTicketValue(),
                                    null
                            );
                    context.startActivity(intent);
                }});
        }
        // The terms text is resolved once at bind time and captured by the info icon's listener.
        // Each tap therefore shows the text chosen for this ticket's type.
        final String msg = context.getString("ticket".equals(ticket.type)
                ? R.string.ticket_terms
                : R.string.pass_terms);
        View itemView17 = this.itemView;
        ((ImageView) itemView17.findViewById(R.id.iv__info))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        new AlertDialog.Builder(context).b(msg).a(R.string.terms_title).c();
                    }});
  }
}
