/*
 * Stand-in for com.timehop.stickyheadersrecyclerview (sticky-headers-recyclerview), which is
 * built on the old support-library RecyclerView and is not served for androidx. Only the members
 * the app calls are here, written for androidx RecyclerView.
 */
package com.timehop.stickyheadersrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter that groups its rows under headers: rows with the same header id form one section,
 * whose header is drawn above the section's first row and stays pinned while the section scrolls.
 * A negative header id means the row has no header.
 */
public interface StickyRecyclerHeadersAdapter<VH extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
