/*
 * Renders one compatible product category as a row with a name and a radio button, checked when
 * this category is the same object as the current selection. A tap on either the radio button or
 * the whole row checks the button at once and reports the category through OnProductSelected.
 */
package it.lanrotor.it.dialogs

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.dialogs.R

class ProductTypeDialogItem(
    private val product: CatalogueProductCategoryResponseBody, private val selectedProduct: CatalogueProductCategoryResponseBody, private val isStibm: Boolean, private val onProductSelected: OnProductSelected
): Item(), View.OnClickListener {

    private lateinit var context : Context
    /**
     * Kept from the latest bind so onClick can reach the radio button of the row this item is
     * bound to.
     */
    private lateinit var viewHolder : GroupieViewHolder

    override fun getLayout() = R.layout.item__compatible_product_dialog

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        this.viewHolder = viewHolder
        this.context = viewHolder.containerView.context
        viewHolder.containerView.findViewById<TextView>(R.id.tv__product_name)!!.text = Utils.getProductName(context, isStibm, product)
        // Reference equality: an equal but distinct object describing the selected category does
        // not check the button.
        viewHolder.containerView.findViewById<RadioButton>(R.id.rb__item)!!.isChecked = selectedProduct === product
        viewHolder.containerView.findViewById<RadioButton>(R.id.rb__item)!!.setOnClickListener(this)
        viewHolder.containerView.findViewById<RelativeLayout>(R.id.rl__compatible_product_item)!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Checked immediately, so the row shows the tap before the listener handles the selection
        // and navigates away.
        viewHolder.containerView.findViewById<RadioButton>(R.id.rb__item)!!.isChecked = true
        onProductSelected.onItemSelected(product)
    }

}
