/*
 * Empty Groupie row that only inflates the pass card placeholder layout; bind sets nothing, so the
 * layout shows as it is.
 */
package it.dalrodor.app.ui.buy.pass.items

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import it.dalrodor.app.R

class PassItemPlaceHolder : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }

    override fun getLayout(): Int = R.layout.item__pass_card_place_holder
}
