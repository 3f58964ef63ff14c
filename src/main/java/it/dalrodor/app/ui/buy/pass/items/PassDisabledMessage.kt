/*
 * List row that shows a disabled product's message in the app language, choosing between its
 * Italian and English texts each time it is bound.
 */
package it.dalrodor.app.ui.buy.pass.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemBuyPassDisabledMessageBinding
import it.dalrodor.app.model.buy.DisabledProduct
import it.dalrodor.app.utils.TNUtils

class PassDisabledMessage(val disabledProduct: DisabledProduct) :
    BindableItem<ItemBuyPassDisabledMessageBinding>() {

    override fun bind(viewHolder: ItemBuyPassDisabledMessageBinding, position: Int) {

        // Only the exact value "it" selects the Italian text; any other language value falls back
        // to the English message.
        viewHolder.tvMessage.text = if (TNUtils.appLanguageParam == "it")
            disabledProduct.messageIt
        else
            disabledProduct.messageEn
    }

    override fun getLayout(): Int = R.layout.item__buy_pass_disabled_message

    override fun initializeViewBinding(view: View): ItemBuyPassDisabledMessageBinding {
        return ItemBuyPassDisabledMessageBinding.bind(view)
    }
}
