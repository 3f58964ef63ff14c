/*
 * One radio-button row in a list of product durations. bind shows the duration's label and checks
 * the radio when this row's duration equals the selection passed in at construction. Clicks on the
 * radio or the label both go to onClick. onClick checks this row's radio and hands the duration to
 * the callback. Other rows keep their checked state until they are bound again.
 */
package it.lanrotor.it.dialogs

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody
import it.lanrotor.dialogs.R

class ProductDurationDialogItem(
    private val productDuration: CatalogueProductDurationResponseBody,
    private val selectedProductDuration: CatalogueProductDurationResponseBody,
    private val onDurationSelected: OnProductDurationSelected
) : Item(), View.OnClickListener {
    /**
     * Both are set in bind; onClick relies on viewHolder, so it only works on a row that has been
     * bound.
     */
    private lateinit var context: Context
    private lateinit var viewHolder: GroupieViewHolder

    private fun getPassDurationToString(
        context: Context,
        duration: CatalogueProductDurationResponseBody?
    ): String {
        // Only DAILY, TWO_DAYS, THREE_DAYS and WEEKLY have labels; for example, THREE_DAYS gives
        // "IVOL 3 giorni". Any other value, such as MONTHLY, or null shows an empty text.
        return when (duration) {
            CatalogueProductDurationResponseBody.DAILY -> "IVOL 1 giorno"
            CatalogueProductDurationResponseBody.THREE_DAYS -> "IVOL 3 giorni"
            CatalogueProductDurationResponseBody.TWO_DAYS -> "IVOL 2 giorni"
            CatalogueProductDurationResponseBody.WEEKLY -> "IVOL 7 giorni"
            else -> ""
        }
    }

    override fun getLayout() = R.layout.item__pass_duration_dialog

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        this.viewHolder = viewHolder
        context = viewHolder.containerView.context
        viewHolder.containerView.findViewById<TextView>(R.id.tv__pass_duration_name)!!.run {
            text = getPassDurationToString(context, productDuration)
        }
        // Equality with the selection passed at construction decides the initial checked state.
        viewHolder.containerView.findViewById<RadioButton>(R.id.rb__pass_duration)!!.isChecked =
            productDuration == selectedProductDuration

        viewHolder.containerView.findViewById<RadioButton>(R.id.rb__pass_duration)!!
            .setOnClickListener(this)
        viewHolder.containerView.findViewById<TextView>(R.id.tv__pass_duration_name)!!.setOnClickListener(this)
    }

    /**
     * Checks the radio before reporting, so a tap on the label also shows as selected at once.
     */
    override fun onClick(view: View?) {
        viewHolder.containerView.findViewById<RadioButton>(R.id.rb__pass_duration)!!
            .isChecked = true
        onDurationSelected.returnNewDuration(productDuration)
    }
}
