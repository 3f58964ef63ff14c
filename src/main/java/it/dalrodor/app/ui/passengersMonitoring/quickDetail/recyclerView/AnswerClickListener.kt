/*
 * Handles a tap on an answer row by removing the row's click listener, so repeat taps are ignored
 * until rebinding, then reports the item's id.
 */
package it.dalrodor.app.ui.passengersMonitoring.quickDetail.recyclerView

import android.view.View
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class AnswerClickListener(
    private val viewHolder: GroupieViewHolder,
    private val answerItem: EmployeeMultipleChoiceAnswerItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        viewHolder.itemView.setOnClickListener(null)
        answerItem.listener.onAnswerSelected(answerItem.itemId)
    }

}
