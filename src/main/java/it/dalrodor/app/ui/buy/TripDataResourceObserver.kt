/*
 * Reacts to trip resource updates on the from/to buy screen. Loading re-runs setupView, and an
 * error hides the overlay and shows the generic error dialog. A success hides the overlay and,
 * when the trip's selected category is one this screen sells, writes its product name into the
 * ticket-type label and refreshes the view.
 */
package it.dalrodor.app.ui.buy

import android.widget.TextView
import it.dalrodor.app.R
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status
import it.lanrotor.tariffmanager.trip.TripData

internal class TripDataResourceObserver(private val fragment: BuyProductFromToFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val resource = value as Resource<TripData>
        when (resource.status) {
            Status.LOADING -> fragment.setupView()
            Status.ERROR -> {
                fragment.hideLoading()
                fragment.showGenericErrorDialog()
            }
            Status.SUCCESS -> {
                fragment.hideLoading()
                // A success with no data, no selected category, or a category from another tab
                // only hides the overlay.
                if (resource.data?.getSelectedProductCategory() != null && resource.data!!.getSelectedProductCategory() in fragment.productCategories) {
                    fragment.view!!.findViewById<TextView>(R.id.tv__ticket_type).text =
                        resource.data?.getSelectedProductCategory()?.let { fragment.getProductName(it) }
                    fragment.updateView()
                }
            }
            else -> {
            }
        }
    }
}
