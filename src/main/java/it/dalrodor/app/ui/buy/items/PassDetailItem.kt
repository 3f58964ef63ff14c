/*
 * Shows one pass product as a Groupie row with a radio button, its localized description, its
 * price and a single-class title. bind stores the binding and context, fills the texts and checks
 * the radio when the product equals the selected one. onClick checks the radio and sends the
 * product to onItemSelected. Because the binding comes from bind, clicks are only handled after
 * the row has been bound.
 */
package it.dalrodor.app.ui.buy.items

import android.content.Context
import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemBuyPassDetailBinding
import it.dalrodor.app.utils.TNUtils
import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody

class PassDetailItem(
    private val catalogueProductResponseBody: CatalogueProductResponseBody, private val selectedCatalogueProductResponseBody: CatalogueProductResponseBody,
    private val onPassItemSelected: OnPassItemSelected,
) : BindableItem<ItemBuyPassDetailBinding>(),
    View.OnClickListener {
    private lateinit var viewHolder: ItemBuyPassDetailBinding
    private lateinit var context: Context

    override fun getLayout(): Int {
        return R.layout.item__buy_pass_detail
    }

    /**
     * onClick does not check the view id, so whichever view this listener is attached to selects
     * the product.
     */
    override fun onClick(view: View?) {
        viewHolder.rbPassItem.isChecked = true
        onPassItemSelected.onItemSelected(catalogueProductResponseBody)
    }

    override fun bind(viewHolder: ItemBuyPassDetailBinding, position: Int) {
        context = viewHolder.root.context
        this.viewHolder = viewHolder
        viewHolder.tvPassType.text = catalogueProductResponseBody.getLocalizedPassDescription()
        // The price is converted to Double before currency formatting, so the row shows the
        // formatted amount rather than the raw value.
        viewHolder.tvPassClassPrice.text = TNUtils.currencyFormat(catalogueProductResponseBody.price.toDouble())
        viewHolder.tvPassSingleClassTitle.text = context.getString(R.string.SingleClass)
        // The radio is checked only when equals matches the selected product. An equal product
        // object also counts as a match.
        viewHolder.rbPassItem.isChecked = catalogueProductResponseBody == selectedCatalogueProductResponseBody
        viewHolder.rbPassItem.setOnClickListener(this)
        viewHolder.rbPassItem.setOnClickListener(this)
    }

    override fun initializeViewBinding(view: View): ItemBuyPassDetailBinding {
        return ItemBuyPassDetailBinding.bind(view)
    }
}
