// Stand-in for com.xwray.groupie.kotlinandroidextensions.Item of the Groupie library (not served by any
// registry): an Item bound through a holder that exposes containerView.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class Item extends com.xwray.groupie.Item<GroupieViewHolder> {
    protected Item() {
        super();
    }

    protected Item(long id) {
        super(id);
    }

    @NonNull
    @Override
    public GroupieViewHolder createViewHolder(@NonNull View itemView) {
        return new GroupieViewHolder(itemView);
    }
}
