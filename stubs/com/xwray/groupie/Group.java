// Stand-in for com.xwray.groupie.Group of the Groupie library (not served by any registry): a block of
// adapter rows; an Item is a group of one row.
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);
}
