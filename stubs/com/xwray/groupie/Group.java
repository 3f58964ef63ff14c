// Stand-in for com.xwray.groupie.Group of the Groupie library (not served by any registry): a block of
// adapter rows; an Item is a group of one row. A group tells its observer (the adapter or the group
// holding it) when its rows change.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface Group {
    int getItemCount();

    @NonNull
    Item getItem(int position);

    /** Row of the item inside this group, or -1 when the item is not in it. */
    int getPosition(@NonNull Item item);

    void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);
}
