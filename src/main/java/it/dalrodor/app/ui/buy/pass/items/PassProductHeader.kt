/*
 * Section header row that shows a title and reports taps on its info icon, together with the info
 * box's title and description resource ids, to the given callback.
 */
package it.dalrodor.app.ui.buy.pass.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.HeaderBuyPassBinding

class PassProductHeader(
    val title: String,
    val infoBoxTitleId: Int,
    private val infoBoxDescriptionId: Int,
    val onPassHeaderClicked: OnPassHeaderClicked
) :
    BindableItem<HeaderBuyPassBinding>(), View.OnClickListener {

    override fun bind(viewHolder: HeaderBuyPassBinding, position: Int) {
        viewHolder.tvPassSectionTitle.text = title
        // The item itself is the click listener, and binding again just replaces the icon's
        // listener.
        viewHolder.ivPassSectionInfoBox.setOnClickListener(this)
    }

    override fun initializeViewBinding(view: View): HeaderBuyPassBinding {
        return HeaderBuyPassBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.header__buy_pass

    /**
     * Sends the ids passed to the constructor, so the receiver can build the info box without
     * knowing which header was tapped.
     */
    override fun onClick(v: View?) {
        onPassHeaderClicked.onInfoButtonPress(infoBoxTitleId, infoBoxDescriptionId)
    }
}
