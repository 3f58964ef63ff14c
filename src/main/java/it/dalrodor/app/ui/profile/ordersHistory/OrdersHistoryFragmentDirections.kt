/*
 * Builds the navigation actions that leave the orders history screen. Two of them carry no
 * arguments, while ShowOrderDetail bundles the selected order under the key order. The companion
 * factories are the entry points and return NavDirections ready to pass to a NavController.
 */
package it.dalrodor.app.ui.profile.ordersHistory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.dalrodor.app.R
import it.dalrodor.app.model.network.profile.ordersHistory.OrdersHistoryResponseItem
import java.io.Serializable

class OrdersHistoryFragmentDirections {
    data class ShowOrderDetail(
        val order: OrdersHistoryResponseItem
    ) : NavDirections {
        /**
         * The action id is fixed, so the selected order reaches the destination only through the
         * arguments bundle.
         */
        override val actionId = R.id.show_order_detail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a type implementing both is stored
                // with putParcelable. A type implementing neither throws when the arguments are
                // read, not when the directions are constructed.
                if (Parcelable::class.java.isAssignableFrom(OrdersHistoryResponseItem::class.java)) {
                    result.putParcelable("order", order as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OrdersHistoryResponseItem::class.java)) {
                    result.putSerializable("order", order as Serializable)
                } else {
                    throw UnsupportedOperationException(OrdersHistoryResponseItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun showFiltersDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.show_filters_dialog)

        fun showDialogDateFromToPicker(): NavDirections =
            ActionOnlyNavDirections(R.id.show_dialog_date_from_to_picker)

        fun showOrderDetail(
            order: OrdersHistoryResponseItem
        ): NavDirections = ShowOrderDetail(order)
    }
}
