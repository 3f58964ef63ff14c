package it.dalrodor.app.model.widget.profileticket;

import android.support.v7.widget.RecyclerView;

/**
 * Passes a null item view to the superclass constructor.
 */
public final class ProfileTicketsViewHolder extends RecyclerView.ViewHolder{

    protected ProfileTicketsViewHolder () {
        super(null);
    }
}
