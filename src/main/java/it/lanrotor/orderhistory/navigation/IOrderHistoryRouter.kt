/*
 * Declares the navigation actions of the order history feature, generic over the type of the
 * navigation controller it exposes.
 */
package it.lanrotor.orderhistory.navigation

import it.lanrotor.orderhistory.services.models.OrderHistory

interface IOrderHistoryRouter<T : Any> {

    fun back()

    fun openOrderDetail(order: OrderHistory)

    fun openUnpaidOrderSummaryList()

    fun openUnpaidOrderSummaryDetail()

    fun openPdfViewer(pdfName: String, pdfUrl: String)

    fun showGenericDialog(title: String, text: String)

    fun showErrorDialog(title: String, text: String)

    val navigationController: T

    fun navigationUp(): Boolean
}
