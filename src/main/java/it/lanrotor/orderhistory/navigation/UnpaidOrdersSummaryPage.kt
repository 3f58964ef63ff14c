/*
 * Gives the unpaid-orders summary page its route string and two constant key strings.
 */
package it.lanrotor.orderhistory.navigation

import it.lanrotor.navigation.IFeatureNavigation

object UnpaidOrdersSummaryPage: IFeatureNavigation {
    override val pageRoute: String = "unpaid_summary"
    const val ORDER_LIST = "order_list"
    const val ORDER = "order"
}
