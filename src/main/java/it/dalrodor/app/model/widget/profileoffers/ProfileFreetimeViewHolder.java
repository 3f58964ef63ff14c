/*
 * Holds one inflated news row; the adapter finds its child views on itemView.
 */
package it.dalrodor.app.model.widget.profileoffers;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public final class ProfileFreetimeViewHolder extends RecyclerView.ViewHolder {
  public ProfileFreetimeViewHolder(View itemView) {
    super(itemView);
  }

  }
