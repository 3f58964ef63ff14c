/*
 * Shows one pass duration as a radio row in a Groupie list. Bind writes the label and checks the
 * radio only when passType is the same instance as selectedPassType. A tap on the radio or on the
 * label checks this row and reports passType to the listener. The item never unchecks other rows,
 * so they change only when the list binds them again.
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

class PassDurationDialogItem(
    val passType: CatalogueProductDurationResponseBody,
    private val selectedPassType: CatalogueProductDurationResponseBody,
    private val onDurationSelected: OnDurationSelected
) : Item(), View.OnClickListener {
    private lateinit var viewHolder: GroupieViewHolder
    private lateinit var context: Context

    /**
     * WEEKLY, MONTHLY, YEARLY and QUARTERLY get their own labels, and any other duration falls
     * back to the Monthly label.
     */
    private fun getPassDurationToString(
        context: Context,
        duration: CatalogueProductDurationResponseBody
    ): String {
        return context.getString(
            when (duration) {
                CatalogueProductDurationResponseBody.WEEKLY -> R.string.Weekly
                CatalogueProductDurationResponseBody.MONTHLY -> R.string.Monthly
                CatalogueProductDurationResponseBody.YEARLY -> R.string.Yearly
                CatalogueProductDurationResponseBody.QUARTERLY -> R.string.Quarterly
                else -> R.string.Monthly
            }
        )
    }

    override fun getLayout(): Int {
        return R.layout.item__pass_duration_dialog
    }

    /**
     * viewHolder is a lateinit, and bind sets it before it attaches this listener, so it is ready
     * by the time any click arrives.
     */
    override fun onClick(v: View?) {
        viewHolder.containerView.findViewById<RadioButton>(R.id.rb__pass_duration)!!.isChecked = true
        onDurationSelected.returnNewDuration(passType)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        this.viewHolder = viewHolder
        val context = viewHolder.containerView.context
        this.context = context
        viewHolder.containerView.findViewById<TextView>(R.id.tv__pass_duration_name)!!.text =
            getPassDurationToString(context, passType)
        viewHolder.containerView.findViewById<RadioButton>(R.id.rb__pass_duration)!!.isChecked =
            passType === selectedPassType
        viewHolder.containerView.findViewById<RadioButton>(R.id.rb__pass_duration)!!
            .setOnClickListener(this)
        // The label also gets this listener, so tapping the text selects the row just as tapping
        // the radio does.
        viewHolder.containerView.findViewById<TextView>(R.id.tv__pass_duration_name)!!
            .setOnClickListener(this)
    }
}
