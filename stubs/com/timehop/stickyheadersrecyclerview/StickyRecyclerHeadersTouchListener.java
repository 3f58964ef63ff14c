/*
 * Stand-in for com.timehop.stickyheadersrecyclerview (sticky-headers-recyclerview), which is
 * built on the old support-library RecyclerView and is not served for androidx. Only the members
 * the app calls are here, written for androidx RecyclerView.
 */
package com.timehop.stickyheadersrecyclerview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the drawn sticky headers clickable: a single tap on a header is taken from the list and
 * passed to the header view as a click, so the header's own click listener runs.
 */
public class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {
    private final RecyclerView recyclerView;
    private final StickyRecyclerHeadersDecoration decoration;
    private final GestureDetector tapDetector;

    public StickyRecyclerHeadersTouchListener(final RecyclerView recyclerView,
                                              final StickyRecyclerHeadersDecoration decoration) {
        this.recyclerView = recyclerView;
        this.decoration = decoration;
        this.tapDetector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(@NonNull MotionEvent e) {
                        int position = decoration == null ? -1
                                : decoration.findHeaderPositionUnder((int) e.getX(), (int) e.getY());
                        if (position < 0) return false;
                        View header = decoration.getHeaderView(recyclerView, position);
                        header.playSoundEffect(android.view.SoundEffectConstants.CLICK);
                        // Unlike the library, which calls an OnHeaderClickListener set on this
                        // listener, the click goes to the header view's own listener.
                        header.performClick();
                        return true;
                    }
                });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        return tapDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        // Nothing: taps are handled when intercepted.
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Nothing to track.
    }
}
