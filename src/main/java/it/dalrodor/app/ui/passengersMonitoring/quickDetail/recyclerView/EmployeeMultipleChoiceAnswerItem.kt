/*
 * Shows one multiple-choice answer text as a list row; bind sets the text and installs an
 * AnswerClickListener, which reads itemId and listener back from this item, so both are internal.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail.recyclerView

import android.widget.TextView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import it.dalrodor.app.R

class EmployeeMultipleChoiceAnswerItem(
    internal val itemId: Int,
    private val message: String,
    internal val listener: OnAnswerSelected
) : Item(itemId.toLong()) {

    override fun getLayout(): Int {
        return R.layout.item__employee_multiple_choice_question
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.tv_multiple_choice_element).text = message
        viewHolder.itemView.setOnClickListener(
            AnswerClickListener(
                viewHolder,
                this
            )
        )
    }

    interface OnAnswerSelected {
        /**
         * Receives the itemId of the tapped answer as its argument.
         */
        fun onAnswerSelected(position: Int)
    }

}
