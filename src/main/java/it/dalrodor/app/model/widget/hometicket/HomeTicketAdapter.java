/*
 * Feeds a list of Ticket objects to a RecyclerView. It inflates item__new_home_ticket for each row
 * and hands the ticket at each position to HomeTicketsViewHolder.bind. The list is kept by
 * reference, so the caller owns it.
 */
package it.dalrodor.app.model.widget.hometicket;

import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import it.dalrodor.app.R;
import it.dalrodor.app.viewmodel.Ticket;

import java.util.ArrayList;

public final class HomeTicketAdapter extends RecyclerView.Adapter {
    final ArrayList<Ticket> items;

    public HomeTicketAdapter(ArrayList<Ticket> items) {
        this.items = items;
        Log.i("mia", "1.ADAPTER SIZE: " + (items != null ? items.size() : null));
    }

    @Override
    public final int getItemCount() {
        ArrayList<Ticket> arrayList = this.items;
        // A null list counts as zero rows.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HomeTicketsViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item__new_home_ticket, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        HomeTicketsViewHolder vh = (HomeTicketsViewHolder) holder;

        Ticket it;
        ArrayList<Ticket> arrayList = this.items;
        // A null entry skips bind, so a recycled row keeps whatever it last showed.
        if (arrayList != null && (it = arrayList.get(i)) != null) {
            vh.bind(it);
        }
    }
}
