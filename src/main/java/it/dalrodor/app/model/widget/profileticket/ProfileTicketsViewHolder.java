/*
 * Declares a ticket view holder whose only constructor passes no item view.
 */
package it.dalrodor.app.model.widget.profileticket;

import androidx.recyclerview.widget.RecyclerView;

public final class ProfileTicketsViewHolder extends RecyclerView.ViewHolder{

    protected ProfileTicketsViewHolder () {
        super(null);
    }
}
