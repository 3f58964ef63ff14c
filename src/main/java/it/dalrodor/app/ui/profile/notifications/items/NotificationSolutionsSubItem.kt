/*
 * Shows one subscribed solution as a row with an activation switch and a nested list of its
 * sections. Each bind replaces the nested RecyclerView's adapter with a fresh GroupAdapter and
 * adds one NotificationSolutionSubItem per section. Sections are titled by their position only
 * when the solution has more than one. Switch changes reach the callback only when the user
 * pressed the switch, so setting the state during bind does not report back.
 */
package it.dalrodor.app.ui.profile.notifications.items

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import androidx.compose.runtime.internal.StabilityInferred
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemNotificationSolutionsSubscriptionBinding
import it.dalrodor.app.ui.profile.notifications.viewModel.Solution

@StabilityInferred(parameters = 0)
class NotificationSolutionsSubItem(itemId: Int,
                                   val isChecked: Boolean,
                                   val data: Solution,
                                   val callback: (item: Solution, isChecked: Boolean) -> Unit
) : BindableItem<ItemNotificationSolutionsSubscriptionBinding>(itemId.toLong()),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Set at the start of bind and used only for string lookups. Reading it before the first bind
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun getLayout(): Int  = R.layout.item__notification_solutions_subscription

    /**
     * A change made in code, such as setting isChecked in bind, has isPressed false and is
     * ignored. Only the sw__activation switch triggers the callback, which receives the whole
     * Solution.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if(buttonView?.isPressed == true) {
            when (buttonView.id) {
                R.id.sw__activation -> {
                    callback(data, isChecked)
                }
            }
        }
    }

    override fun bind(viewHolder: ItemNotificationSolutionsSubscriptionBinding, position: Int) {
        context = viewHolder.root.context
        (viewHolder.rvSubList.adapter as? GroupAdapter<*>)?.clear()
        // The old adapter is cleared first and then replaced, so a recycled row never keeps the
        // sections of the solution it showed before.
        viewHolder.rvSubList.adapter = GroupAdapter<GroupieViewHolder>()
        for (index in 0 until data.sections.size) {
            // Titles appear only with two or more sections. Indices 0 to 5 map to localized
            // ordinal strings, and index 6 and above get the literal "Section". For example, three
            // sections give the first, second and third titles, while a single section gets null
            // and its sub item hides the title view.
            val title = if(data.sections.size > 1) {
                when(index) {
                    0 -> {
                        context.getString(R.string.FirstSection)
                    }
                    1 -> {
                        context.getString(R.string.SecondSection)
                    }
                    2 -> {
                        context.getString(R.string.ThirdSection)
                    }
                    3 -> {
                        context.getString(R.string.FourthSection)
                    }
                    4 -> {
                        context.getString(R.string.FifthSection)
                    }
                    5 -> {
                        context.getString(R.string.SixthSection)
                    }
                    else -> {
                        "Section"
                    }
                }
            } else {
                null
            }
            (viewHolder.rvSubList.adapter as GroupAdapter<*>).add(
                NotificationSolutionSubItem(
                    index,
                    data.sections[index],
                    title
                )
            )
        }
        // The state is set while the listener from an earlier bind may still be attached. The
        // isPressed check stops that change from reaching any callback.
        viewHolder.swActivation.isChecked = isChecked
        viewHolder.swActivation.setOnCheckedChangeListener(this)
    }

    override fun initializeViewBinding(view: View)
            = ItemNotificationSolutionsSubscriptionBinding.bind(view)
}
