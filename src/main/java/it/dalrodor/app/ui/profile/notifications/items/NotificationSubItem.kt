/*
 * A generic switch row for one subscription whose data can be of any type T. The row has a
 * required title, plus an optional second title and extra info line. Bind fills the texts, hides
 * any optional view whose value is null, sets the switch state and registers the item as the
 * switch listener. A user press on the switch passes data and the new state to callback.
 */
package it.dalrodor.app.ui.profile.notifications.items

import android.view.View
import android.widget.CompoundButton
import androidx.compose.runtime.internal.StabilityInferred
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemNotificationSubscriptionBinding

@StabilityInferred(parameters = 0)
class NotificationSubItem<T>( private val firstTitle: String,
                              private val secondTitle: String? = null,
                              private val additionalInfo: String? = null,
                              val isChecked: Boolean,
                              val data: T,
                              val callback: (item: T, isChecked: Boolean) -> Unit
) : BindableItem<ItemNotificationSubscriptionBinding>(),
    CompoundButton.OnCheckedChangeListener {

    override fun getLayout() = R.layout.item__notification_subscription

    /**
     * Only a real press on sw__activation reaches the callback. Programmatic changes, including
     * the isChecked assignment in bind, have isPressed false and are dropped.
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

    override fun bind(viewHolder: ItemNotificationSubscriptionBinding, position: Int) {
        viewHolder.tvFirstTitle.text = firstTitle
        // Optional texts are hidden when null and shown again on rebind when present.
        secondTitle?.let {
            viewHolder.tvSecondTitle.text = it
            viewHolder.tvSecondTitle.visibility = View.VISIBLE
        } ?: run {
            viewHolder.tvSecondTitle.visibility = View.GONE
        }
        // Same visibility rule as the second title. GONE removes the view from layout, so an
        // absent info line takes no space.
        when(additionalInfo) {
            null -> {
                viewHolder.tvAddInfo.visibility = View.GONE
            }
            else -> {
                viewHolder.tvAddInfo.text = additionalInfo
                viewHolder.tvAddInfo.visibility = View.VISIBLE
            }
        }
        // The state is applied before this item becomes the listener. Any listener left from a
        // previous bind ignores the change because the switch is not pressed.
        viewHolder.swActivation.isChecked = this.isChecked
        viewHolder.swActivation.setOnCheckedChangeListener(this)
    }

    override fun initializeViewBinding(view: View)
            = ItemNotificationSubscriptionBinding.bind(view)
}
