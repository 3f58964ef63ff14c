/*
 * Holds the inflated placeholder row shown when the ticket list is empty; it binds no views.
 */
package it.dalrodor.app.model.widget.profileticket;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public final class ProfileTicketPlaceholderViewHolder extends RecyclerView.ViewHolder{

    public ProfileTicketPlaceholderViewHolder (View itemView) {
        super(itemView);
    }
}
