/*
 * Feeds a RecyclerView from a list of tickets, showing one ticket card per ticket or, when the
 * list is empty, a single placeholder row. getItemCount and getItemViewType both read only the
 * list size, so they agree. An empty list gives one row of type 1. A non-empty list gives one row
 * of type 0 per ticket. Ticket cards reuse the home-screen ticket holder, and placeholder rows are
 * created but never bound.
 */
package it.dalrodor.app.model.widget.profileticket;

import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import it.dalrodor.app.R;
import it.dalrodor.app.entity.Ticket;
import it.dalrodor.app.model.widget.hometicket.HomeTicketsViewHolder;

import java.util.ArrayList;

public final class ProfileTicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final ArrayList<Ticket> tickets;

    public ProfileTicketAdapter (ArrayList<Ticket> tickets) {
        this.tickets = tickets;
        Log.i("mia", "1.ADAPTER SIZE: " + (this.tickets != null ? this.tickets.size() : null));
    }

    @Override
    public final int getItemCount () {
        // A null list throws NullPointerException, while an empty list still reports one row so
        // the placeholder can be shown: 0 tickets gives 1 row, 3 tickets give 3 rows.
        Integer count = tickets != null ? tickets.size() : null;
        if (count == null) {
            throw new NullPointerException();
        }
        return (count > 0) ? tickets.size() : 1;
    }

    @Override
    public final int getItemViewType (int position) {
        Integer count = tickets != null ? tickets.size() : null;
        if (count == null) {
            throw new NullPointerException();
        }
        // Type 0 selects the ticket card and type 1 the placeholder in onCreateViewHolder; every
        // position gets the same type because the choice depends on the list size alone.
        return (count > 0) ? 0 : 1;
    }

    /**
     * Mostra la carta del biglietto quando c'è almeno un biglietto,
     * altrimenti viene mostrata la versione placeholder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        return viewType != 1 ?
                new HomeTicketsViewHolder(LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.item__new_home_ticket, parent, false)) :
                new ProfileTicketPlaceholderViewHolder(LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.item__new_home_ticket_placeholder, parent, false));
    }

    @Override
    public final void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders fall through here unbound, and a null entry in the list is skipped,
        // so bind is never called with null.
        if (holder instanceof HomeTicketsViewHolder && tickets != null) {
            Ticket ticket = tickets.get(position);
            if (ticket != null) {
                ((HomeTicketsViewHolder) holder).bind(ticket);
            }
        }
    }
}
