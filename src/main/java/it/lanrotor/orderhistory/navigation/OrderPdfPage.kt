/*
 * Gives the order PDF page its route string and two constant key strings.
 */
package it.lanrotor.orderhistory.navigation

import it.lanrotor.navigation.IFeatureNavigation

object OrderPdfPage: IFeatureNavigation {
    override val pageRoute: String = "order_pdf"
    const val PDF_NAME = "pdf_name"
    const val PDF_URL = "pdf_url"
}
