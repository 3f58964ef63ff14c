/*
 * Stand-in for com.timehop.stickyheadersrecyclerview (sticky-headers-recyclerview), which is
 * built on the old support-library RecyclerView and is not served for androidx. Only the members
 * the app calls are here, written for androidx RecyclerView.
 */
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the section headers of a {@link StickyRecyclerHeadersAdapter} in a vertical list: the
 * first row of every section gets room above it for its header, and the header of the section at
 * the top of the list stays pinned there until the next section's header pushes it away.
 * Headers are not child views of the list; they are measured, laid out and drawn here.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    @SuppressWarnings("rawtypes")
    private final StickyRecyclerHeadersAdapter adapter;
    /** Header holders by header id, so each section's header is inflated and bound once. */
    private final Map<Long, RecyclerView.ViewHolder> headers = new HashMap<>();
    /** Where each header was drawn in the last pass, by adapter position of the row it heads. */
    private final Map<Integer, Rect> drawnHeaders = new HashMap<>();

    @SuppressWarnings("rawtypes")
    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    /** Forgets the built headers, so they are built and bound again on the next draw. */
    public void invalidateHeaders() {
        headers.clear();
        drawnHeaders.clear();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || adapter == null) return;
        if (startsSection(position)) {
            // Room goes above the row only; the library also handles horizontal and reversed
            // layouts.
            outRect.top = getHeader(parent, position).itemView.getHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        drawnHeaders.clear();
        if (adapter == null) return;
        int childCount = parent.getChildCount();
        int top = parent.getPaddingTop();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasHeader(position)) continue;
            boolean first = i == 0;
            if (!first && !startsSection(position)) continue;
            View header = getHeader(parent, position).itemView;
            int height = header.getHeight();
            int headerTop = child.getTop() - height;
            if (first) {
                // The top section's header is pinned under the list's top edge...
                headerTop = Math.max(top, headerTop);
                // ...and pushed up by the next section's header when that one reaches it.
                int next = nextSectionStart(parent, i);
                if (next >= 0) {
                    View nextChild = parent.getChildAt(next);
                    int nextHeaderTop = nextChild.getTop()
                            - getHeader(parent, parent.getChildAdapterPosition(nextChild)).itemView.getHeight();
                    if (nextHeaderTop < headerTop + height) headerTop = nextHeaderTop - height;
                }
            }
            int left = parent.getPaddingLeft();
            canvas.save();
            canvas.translate(left, headerTop);
            header.draw(canvas);
            canvas.restore();
            drawnHeaders.put(position, new Rect(left, headerTop, left + header.getWidth(), headerTop + height));
        }
    }

    /** The adapter position whose drawn header contains the point, or -1. */
    public int findHeaderPositionUnder(int x, int y) {
        for (Map.Entry<Integer, Rect> entry : drawnHeaders.entrySet()) {
            if (entry.getValue().contains(x, y)) return entry.getKey();
        }
        return -1;
    }

    /** The header view for the row at this adapter position, built and bound when needed. */
    public View getHeaderView(RecyclerView parent, int position) {
        return getHeader(parent, position).itemView;
    }

    private boolean hasHeader(int position) {
        return adapter.getHeaderId(position) >= 0;
    }

    private boolean startsSection(int position) {
        if (!hasHeader(position)) return false;
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    private int nextSectionStart(RecyclerView parent, int fromChild) {
        for (int i = fromChild + 1; i < parent.getChildCount(); i++) {
            int position = parent.getChildAdapterPosition(parent.getChildAt(i));
            if (position != RecyclerView.NO_POSITION && startsSection(position)) return i;
        }
        return -1;
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            headers.put(id, holder);
        }
        // Binds, measures and lays out on every call, once per offset and per draw; the library
        // binds a cached header only when creating it.
        adapter.onBindHeaderViewHolder(holder, position);
        View header = holder.itemView;
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return holder;
    }
}
