/*
 * Shows one product category that matches the current choice as a Groupie row. bind writes the
 * product name, which depends on isStibm, and a description picked per category. It sets the
 * radio's checked state against the selected category, wires clicks and applies ticket-shaped
 * backgrounds. Clicks on the radio or the row container run onClick, which checks the radio and
 * passes the category to the callback. The binding and context fields are filled in bind and read
 * later, so bind must run before any click.
 */
package it.dalrodor.app.ui.buy.items

import android.content.Context
import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemCompatibleProductBinding
import it.dalrodor.app.ui.buy.tickets.OnCompatibleProductSelected
import it.dalrodor.app.utils.CardViewUtils
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductValidityResponseBody
import it.lanrotor.it.dialogs.Utils

class CompatibleProductItem constructor(
    private val productCategory: CatalogueProductCategoryResponseBody,
    val selectedProductCategory: CatalogueProductCategoryResponseBody,
    val validity: CatalogueProductValidityResponseBody?,
    val isStibm: Boolean,
    private val onCompatibleProductSelected: OnCompatibleProductSelected,
) : BindableItem<ItemCompatibleProductBinding>(),
    View.OnClickListener {
    private lateinit var viewHolder: ItemCompatibleProductBinding
    private lateinit var context: Context

    override fun getLayout(): Int {
        return R.layout.item__compatible_product
    }

    /**
     * Unlike the carnet items, onClick does not filter by view id, so any view using this listener
     * selects the category.
     */
    override fun onClick(view: View?) {
        viewHolder.rbItem.isChecked = true
        onCompatibleProductSelected.onItemSelected(productCategory)
    }

    override fun bind(viewHolder: ItemCompatibleProductBinding, position: Int) {
        context = viewHolder.root.context
        this.viewHolder = viewHolder
        viewHolder.tvProductName.text = Utils.getProductName(context, isStibm, productCategory)
        // This when is an expression with no else branch, so it has to cover every category.
        // Adding a category means adding a branch here.
        viewHolder.tvProductDescription.text = when (productCategory) {
            // A TICKET with a null validity shows an empty description. With a validity value of
            // 90, the value 90 goes into the minutes description string.
            CatalogueProductCategoryResponseBody.TICKET -> validity?.let {
                String.format(
                    context.getString(
                        R.string.CategoryTypeDescriptionMinutes,
                        it.value
                    )
                )
            } ?: ""
            CatalogueProductCategoryResponseBody.DAILY -> context.getString(R.string.CategoryTypeDescriptionDay)
            CatalogueProductCategoryResponseBody.CARNET -> context.getString(R.string.CategoryTypeDescriptionCarnet)
            CatalogueProductCategoryResponseBody.PASS -> context.getString(R.string.PassProduct)
            CatalogueProductCategoryResponseBody.IVOL -> "IVOL %s"
            CatalogueProductCategoryResponseBody.CARD -> "Card"
        }
        viewHolder.rbItem.isChecked = productCategory == selectedProductCategory
        viewHolder.rbItem.setOnClickListener(this)
        viewHolder.rlCompatibleProductItem.setOnClickListener(this)
        // The row gets the top ticket shape and the description area gets the bottom shape in the
        // athens_grey colour, so the two parts read as one ticket.
        viewHolder.rlCompatibleProductItem.background =
            CardViewUtils.getTicketTopShape(context)
        viewHolder.rlCompatibleProductDescription.background =
            CardViewUtils.getTicketBottomShape(context, R.color.athens_grey)
    }

    override fun initializeViewBinding(view: View): ItemCompatibleProductBinding {
        return ItemCompatibleProductBinding.bind(view)
    }
}
