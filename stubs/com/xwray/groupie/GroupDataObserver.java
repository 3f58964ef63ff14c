// Stand-in for com.xwray.groupie.GroupDataObserver of the Groupie library (not served by any registry):
// receives the row changes of a group; positions are relative to that group.
package com.xwray.groupie;

import androidx.annotation.NonNull;

/**
 * Declares only four of the library's callbacks; the library's observer also has single-row, moved
 * and invalidated callbacks.
 */
public interface GroupDataObserver {
    void onChanged(@NonNull Group group);

    void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount);

    void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount);
}
