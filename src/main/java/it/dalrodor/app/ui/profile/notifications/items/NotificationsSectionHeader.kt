/*
 * Header row for a bookmark section, showing its title and how many bookmarks are used against a
 * limit read from remote configuration.
 */
package it.dalrodor.app.ui.profile.notifications.items

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.xwray.groupie.viewbinding.BindableItem
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.databinding.HeaderNotificationSubBinding

@StabilityInferred(parameters = 0)
class NotificationsSectionHeader(val title: String,
                                 val count: Int,
                                 val type: String
                           ) : BindableItem<HeaderNotificationSubBinding>() {

    override fun getLayout(): Int  = R.layout.header__notification_sub

    override fun bind(viewHolder: HeaderNotificationSubBinding, position: Int) {
        viewHolder.tvTitle.text = title
        // type chooses the limit: "station", "train" or "direttrice". For example, a count of 3
        // with a limit of 10 shows "3 / 10". Any other type leaves the count text empty. The limit
        // is read from TNApplication.instance.remoteConfig on every bind.
        viewHolder.tvCount.text = when(type) {
            "station" -> {
                "$count / ${TNApplication.instance.remoteConfig.maxStationBookmark}"
            }
            "train" -> {
                "$count / ${TNApplication.instance.remoteConfig.maxTrainBookmark}"
            }
            "direttrice" -> {
                "$count / ${TNApplication.instance.remoteConfig.maxLineBookmark}"
            }
            else -> {
                ""
            }
        }
    }

    override fun initializeViewBinding(view: View)
            = HeaderNotificationSubBinding.bind(view)
}
