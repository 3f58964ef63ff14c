/*
 * A list row that only inflates a fixed layout; bind sets nothing, so every instance looks the
 * same and differs only in its item id.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail.recyclerView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import it.dalrodor.app.R

class ControllerNoTrainsFoundItem(
    itemId: Int
) : Item(itemId.toLong()) {

    override fun getLayout(): Int {
        return R.layout.item__controllers_select_no_train_found
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }

}
