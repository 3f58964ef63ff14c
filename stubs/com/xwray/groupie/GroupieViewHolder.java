// Stand-in for com.xwray.groupie.GroupieViewHolder of the Groupie library (not served by any registry):
// the RecyclerView holder of one Item's row; it remembers the item bound to it.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Nothing in this stub sets item, so getItem gives null; the library's holder records the item
 * when it binds.
 */
public class GroupieViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    Item item;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    @NonNull
    public View getRoot() {
        return itemView;
    }

    @Nullable
    public Item getItem() {
        return item;
    }
}
