/*
 * Hides the loading overlay and chooses the next screen from the fragment's search state, passing
 * the demat flag along. launchPassDetail calls it inside Dispatchers.Main, so navigation runs on
 * the main thread. The branches are tried in order: preselected tariffs, then a single zone with
 * no via, then several zones with no via, then the generic detail.
 */
package it.dalrodor.app.ui.buy.pass

import androidx.navigation.fragment.findNavController
import it.dalrodor.app.NavigationBuyPassProductDirections
import it.dalrodor.app.R
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.repository.services.catalogue.models.PassCompact

internal suspend fun PassListFragment.showPassDetailOnMain(isDematEnabled: Boolean) {
    hideLoading()
    when {
        searchedPass.selectedCatalogueTariffs != null -> {
            // shouldNavigateUp is set only in the two branches that use
            // NavigationBuyPassProductDirections; the STIBM and generic branches leave it
            // unchanged.
            shouldNavigateUp = true
            val direction = NavigationBuyPassProductDirections.showPassDetail(
                searchedPass = searchedPass,
                isDematEnabled = isDematEnabled
            )
            findNavController().navigate(direction)
        }

        (selectedVia == null && (selectedProduct?.zones?.size == 1)) -> {
            shouldNavigateUp = true
            NavigationBuyPassProductDirections.showPassDetail(
                searchedPass = PassCompact(
                    selectedCatalogueTariffs = selectedProduct!!.products
                ),
                selectedPassProduct = selectedProduct,
                isDematEnabled = isDematEnabled
            ).let { findNavController().navigate(it) }
        }

        selectedVia == null && selectedProduct?.zones?.isNotEmpty() == true -> { // STIBM
            // This branch is reached only with two or more zones, since a single zone matched the
            // branch before. The STIBM flow is told to return to pass_list.
            findNavController().navigate(PassListFragmentDirections.buyStibmProduct(
                catalogueProductCategory = arrayOf(CatalogueProductCategoryResponseBody.PASS),
                returnFragmentId = R.id.pass_list,
                isFullScreen = true,
                productDuration = searchedPass.passType,
                tripData = null,
                composedPassProduct = selectedProduct,
                userId = ssoService.legacyUserId
            ))
        }

        else -> {
            // This branch is reached when a via is selected, or when the product is null or has no
            // zones.
            val direction = PassListFragmentDirections.showPassDetail(
                searchedPass = searchedPass,
                selectedPassProduct = selectedProduct,
                isDematEnabled = isDematEnabled
            )
            findNavController().navigate(direction)
        }
    }
}
