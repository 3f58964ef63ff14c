package it.lanrotor.orderhistory.services

import it.lanrotor.core.models.Resource
import it.lanrotor.orderhistory.services.models.OrderHistory
import it.lanrotor.orderhistory.services.models.UnpaidOrdersSummary
import java.util.Date

/**
 * Every call returns a nullable Resource, so callers handle both a null result and whatever state
 * the Resource carries. The unpaid variant leaves every filter optional, while the full history
 * call requires all filters; getOrdersHistory with onlyUnpaid true narrows the same query to
 * unpaid products.
 */
interface IOrderHistoryService {
    /**
     * Retrieves all the products bought by the user.
     *
     * @param dateFrom starting date to get the order history from the backend
     * @param dateTo ending date to get the order history from the backend
     * @param skip the pagination of the items
     * @param maxItemsInPage max number of items in each page.
     * @param categories filter the products by the category
     * @param onlyUnpaid if true get only the unpaid products
     */

    suspend fun getOrdersHistory(
        dateFrom: Date,
        dateTo: Date,
        skip: Int,
        maxItemsInPage: Int,
        categories: List<String>,
        onlyUnpaid: Boolean
    ):Resource<List<OrderHistory>>?


    /**
     * Get the unpaid orders history
     *
     * @param dateFrom from date, default None
     * @param dateTo to date, default None
     * @param skip number of products records to skip, default None
     * @param maxItemsInPage number of products records to take, default None
     * @param categories filters by category
     */
    suspend fun getUnpaidOrdersHistory(dateFrom: Date? = null,
        dateTo: Date? = null,
        skip: Int? = null,
        maxItemsInPage: Int? = null,
        categories: List<String>? = null):Resource<List<OrderHistory>>?

    /**
     * Retrieves the unpaid orders summary.
     *
     */
    suspend fun unpaidOrdersSummary():Resource<UnpaidOrdersSummary>?

}
