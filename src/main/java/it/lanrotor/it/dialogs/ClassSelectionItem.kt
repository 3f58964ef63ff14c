/*
 * Builds one Groupie row for a travel class: a label and a radio button that is checked when this
 * class equals the selected class passed in. Tapping the row or the button checks the button and
 * reports the class to the OnClassSelected listener. bind must run before onClick or
 * getClassDescription, because it stores the view holder and context they read.
 */
package it.lanrotor.it.dialogs

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody
import it.lanrotor.dialogs.R

class ClassSelectionItem(
    private val catalogueProductClassResponseBody: CatalogueProductClassResponseBody,
    private val selectedProductClass: CatalogueProductClassResponseBody,
    private val onClassSelected: OnClassSelected
): Item(), View.OnClickListener {
    private lateinit var context: Context
    private lateinit var viewHolder: GroupieViewHolder

    private fun getClassDescription(): String {
        // The when has no else branch, so it must cover every value of
        // CatalogueProductClassResponseBody. A new value needs a branch here.
        return when (catalogueProductClassResponseBody) {
            CatalogueProductClassResponseBody.FIRST -> context.resources.getString(R.string.FirstClass)
            CatalogueProductClassResponseBody.SECOND -> context.resources.getString(R.string.SecondClass)
            CatalogueProductClassResponseBody.LONE -> context.resources.getString(R.string.LoneClass)
        }
    }

    override fun getLayout() = R.layout.item__class_dialog

    override fun onClick(view: View?) {
        // Only this row is checked here; the other rows take their checked state from
        // selectedProductClass when bound.
        viewHolder.containerView.findViewById<RadioButton>(R.id.rb__item)!!.isChecked = true
        onClassSelected.onItemSelected(catalogueProductClassResponseBody)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        this.viewHolder = viewHolder

        context = viewHolder.containerView.context

        viewHolder.containerView.findViewById<TextView>(R.id.tv__item_name)!!.text = getClassDescription()
        // The checked state comes from an equality check against the class captured at
        // construction, not from any later tap.
        viewHolder.containerView.findViewById<RadioButton>(R.id.rb__item)!!.isChecked = selectedProductClass == catalogueProductClassResponseBody
        viewHolder.containerView.findViewById<RadioButton>(R.id.rb__item)!!.setOnClickListener(this)
        // The radio button and the whole row share one onClick, so a tap on either behaves the
        // same.
        viewHolder.containerView.findViewById<RelativeLayout>(R.id.rl__compatible_product_item)!!.setOnClickListener(this)
    }
}
