// Stand-in for com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder of the Groupie library (not
// served by any registry): a holder that exposes its row as containerView.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Unlike the library's holder, this one does not implement LayoutContainer.
 */
public class GroupieViewHolder extends com.xwray.groupie.GroupieViewHolder {
    public GroupieViewHolder(@NonNull View containerView) {
        super(containerView);
    }

    @NonNull
    public View getContainerView() {
        return itemView;
    }
}
