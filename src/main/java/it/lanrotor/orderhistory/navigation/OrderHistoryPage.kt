package it.lanrotor.orderhistory.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import it.lanrotor.navigation.IFeatureNavigation
import it.lanrotor.orderhistory.services.models.OrderHistory

object OrderHistoryPage : IFeatureNavigation {

    const val ORDER = "order"
    const val IS_UNPAID_ONLY = "is_unpaid_only"

    /**
     * The order argument uses a Parcelable navigation type, so OrderHistory has to be Parcelable;
     * the page route does not carry it, so it may be absent.
     */
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument(ORDER) { type = NavType.ParcelableType(OrderHistory::class.java); nullable = true }
    )

    override val pageRoute: String
        get() = "order_history"
}
