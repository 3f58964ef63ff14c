/*
 * Applies a trip edited in the product type dialog. If the trip's selected category belongs to
 * this screen, the trip resource is replaced with a success carrying the new trip, and the
 * saved-state entry holding the result is removed.
 */
package it.dalrodor.app.ui.buy

import androidx.navigation.fragment.findNavController
import it.lanrotor.core.models.Resource
import it.lanrotor.it.dialogs.ProductTypeDialog
import it.lanrotor.tariffmanager.trip.TripData

internal class ProductTypeResultListener (private val fragment: BuyProductFromToFragment) : (Any?) -> Unit{
    override fun invoke(result: Any?) {
        val tripData = result as TripData
        if(fragment.productCategories.contains(tripData.getSelectedProductCategory())) {
            fragment.viewModel.tripData.let { data ->
                val tripLiveData = data.value
                // Keeps the previous resource code, or null when there was no resource, so only
                // the trip data changes.
                data.value =
                    Resource.success(tripLiveData?.code, tripData)
            }
            // Removing the key clears the stored result once it has been applied.
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<TripData>(
                ProductTypeDialog.Companion.ResponseData.UPDATED_TRIP_DATA.value)
        }
    }
}
