/*
 * Extends LinearLayoutManager so that a NullPointerException thrown while the parent fills in
 * accessibility events is logged rather than propagated to the caller. Both overloads of
 * onInitializeAccessibilityEvent wrap the super call in the same try/catch, and both constructors
 * only forward to LinearLayoutManager.
 */
package it.dalrodor.app.helper;

import android.content.Context;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class TNLinearLayoutManagerWrapper extends LinearLayoutManager {

    public TNLinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    public TNLinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onInitializeAccessibilityEvent(RecyclerView.Recycler recycler, RecyclerView.State state, AccessibilityEvent event) {
        try {
            super.onInitializeAccessibilityEvent(recycler, state, event);
        } catch (NullPointerException e) {
            // The event keeps whatever fields the superclass set before it threw; the log line
            // includes every argument so the failing call can be traced.
            Log.e("mia", "NullPointerException in onInitializeAccessibilityEvent(" + recycler + ", " + state + ", " + event + ")", e);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        try {
            super.onInitializeAccessibilityEvent(event);
        } catch (NullPointerException e) {
            Log.e("mia", "NullPointerException in onInitializeAccessibilityEvent(" + event + ")", e);
        }
    }
}
