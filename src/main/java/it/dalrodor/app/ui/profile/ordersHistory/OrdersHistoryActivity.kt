/*
 * Hosts the order-history screen in Compose. It reads a pending-orders flag from the launching
 * intent and builds an OrderHistoryNavigation with two callbacks. It then registers that object's
 * graph in a NavHost under LanrotorTheme. When the graph hands back an OrderHistoryList,
 * returnIntent delivers it to the caller as a RESULT_OK result and closes the activity, while the
 * other callback only finishes.
 */
package it.dalrodor.app.ui.profile.ordersHistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.model.message.HomeUpdateMessage
import it.lanrotor.orderhistory.navigation.OrderHistoryNavigation
import it.lanrotor.orderhistory.viewmodels.models.OrderHistoryList
import it.lanrotor.trenordui.theme.LanrotorTheme

@AndroidEntryPoint
class OrdersHistoryActivity : Hilt_OrdersHistoryActivity() {

    override fun updateWidgetAdapter(message: HomeUpdateMessage?) {
        TODO("Not yet implemented")
    }

    /**
     * Puts the list in a Bundle under "order_list", so the calling activity reads it from the
     * result intent's extras.
     */
    private fun returnIntent(ohl: OrderHistoryList) {
        val i = Intent()
        val b = Bundle()
        b.putParcelable("order_list", ohl)
        i.putExtras(b)
        setResult(Activity.RESULT_OK, i)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity__buy)
        val filterPendingOrders =
            intent.getBooleanExtra("pendingOrdersFilter", false)
        val orderHistoryNavigation = OrderHistoryNavigation(
            ::returnIntent,
            ::finish
        )
        setContent {
            LanrotorTheme {
                val navController = rememberNavController()
                NavHost(
                    navController = navController,
                    startDestination = orderHistoryNavigation.uniqueRouteDestination
                ) {
                    // The filter flag is passed in before the graph is registered.
                    orderHistoryNavigation.pendingOrdersFilter(filterPendingOrders)
                    orderHistoryNavigation.registerGraph(this, navController)
                }
            }
        }
    }
}
