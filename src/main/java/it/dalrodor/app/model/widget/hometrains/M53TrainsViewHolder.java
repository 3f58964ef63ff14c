/*
 * Holds one inflated train row; the adapter finds its child views directly on itemView.
 */
package it.dalrodor.app.model.widget.hometrains;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public final class M53TrainsViewHolder extends RecyclerView.ViewHolder {
  public M53TrainsViewHolder(View itemView) {
    super(itemView);
  }

}
