/*
 * Names the order detail route and holds three argument key constants.
 */
package it.lanrotor.orderhistory.navigation

import it.lanrotor.navigation.IFeatureNavigation

object OrderDetailPage : IFeatureNavigation {

    const val ORDER = "order"
    const val PDF_NAME = "pdf_name"
    const val PDF_URL = "pdf_url"

    override val pageRoute: String
        get() = "order_detail"
}
