/*
 * Renders one section of a solution as a row in a nested list. The row shows the departure and
 * arrival station names, the transport code, the date and time, and an optional section title.
 * NotificationSolutionsSubItem creates one of these for each section of a solution.
 */
package it.dalrodor.app.ui.profile.notifications.items

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.databinding.ItemNotificationSolutionSubscriptionBinding
import it.dalrodor.app.ui.profile.notifications.viewModel.Solution
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * itemId becomes the Groupie item id as a Long. The parent passes the section index, so ids are
 * unique only within one nested adapter.
 */
@StabilityInferred(parameters = 0)
class NotificationSolutionSubItem(itemId: Int,
                                  val data: Solution.Section,
                                  val sectionTitle: String? = null
) : BindableItem<ItemNotificationSolutionSubscriptionBinding>(itemId.toLong()) {


    override fun getLayout(): Int = R.layout.item__notification_solution_subscription

    override fun bind(viewHolder: ItemNotificationSolutionSubscriptionBinding, position: Int) {
        // The title view is hidden when no title is passed and made visible again when one is,
        // so a reused view that was hidden shows the title.
        sectionTitle?.let {
            viewHolder.tvSectionTitle.text = it
            viewHolder.tvSectionTitle.visibility = View.VISIBLE
        } ?: run {
            viewHolder.tvSectionTitle.visibility = View.GONE
        }
        viewHolder.tvDepStation.text = data.departureStationName
        viewHolder.tvArrStation.text = data.arrivalStationName
        viewHolder.tvTransportCode.text = data.transportCode
        // Date and time are formatted from two separate fields in the device locale, with the
        // patterns dd/MM/yyyy and HH:mm, and then joined by a single space. New formatters are
        // built on each bind, so no formatter instance is shared between rows.
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(data.date)
        val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(data.time)
        viewHolder.tvDate.text = "$date $time"
    }

    override fun initializeViewBinding(view: View): ItemNotificationSolutionSubscriptionBinding =
        ItemNotificationSolutionSubscriptionBinding.bind(view)
}
