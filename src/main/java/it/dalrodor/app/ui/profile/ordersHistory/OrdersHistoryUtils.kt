/*
 * Formats an order's date for display and returns null instead of a string when it cannot.
 */
package it.dalrodor.app.ui.profile.ordersHistory

import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import it.dalrodor.app.model.network.profile.ordersHistory.OrdersHistoryResponseItem
import java.text.SimpleDateFormat

@StabilityInferred(parameters = 0)
class OrdersHistoryUtils {
    companion object {
        /**
         * Returns order date as formatted string
         * @param[order] order item
         * @param[format] resulting date format
         */
        fun getOrderDateFormatted(order: OrdersHistoryResponseItem, format: String = "dd/MM/yyyy - HH:mm"): String? {
            // Returns null when orderDate is null; otherwise a new SimpleDateFormat is built on
            // each call and formats the date with the default locale and time zone.
            return order.orderDate?.let {
                Log.d("ORDER-DATE",it.toString())
                try {
                    SimpleDateFormat(format).format(it)
                } catch (e: Exception) {
                    Log.d("ORDER-DATE-EXC",e.toString())
                    // Any failure, such as a malformed pattern, is logged and turned into null, so
                    // callers get the same result as for a missing date.
                    null
                }
            }
        }
    }
}
