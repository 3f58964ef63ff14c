/*
 * Handles a pair of selected stations in which the destination may be null. Carnet screens ignore
 * the pair. Pass screens hand both stations to initPassTripData. Other screens set the from
 * station, and the to station when present, but only while the current trip resource is a success.
 */
package it.dalrodor.app.ui.buy

import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.core.models.Status
import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody

internal class SelectedStationsResultListener (private val fragment: BuyProductFromToFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The result must be a non-null Pair, or this cast throws.
        val stations = result as Pair<StationResponseBody,StationResponseBody?>

        if (!fragment.productCategories.contains(CatalogueProductCategoryResponseBody.CARNET)) {
            if (fragment.productCategories.contains(CatalogueProductCategoryResponseBody.PASS)) {
                fragment.viewModel.initPassTripData(
                    stations.first,
                    stations.second
                )
            } else {
                val data = fragment.viewModel.tripData.value
                // A trip resource that is loading, failed or absent is left untouched, so a
                // selection arriving then is dropped.
                if (data?.status == Status.SUCCESS) {
                    fragment.viewModel.setFromStation(stations.first)
                    stations.second?.let {
                        fragment.viewModel.setToStation(
                            it
                        )
                    }
                }
            }
        }
    }
}
