/*
 * Reacts to each state of a resource holding composed pass products and drives the pass list
 * fragment from it. A loading state takes a permit from the fragment's shared loadingPermits
 * semaphore and shows the refresh spinner and loading view. Success and error each give the permit
 * back, so every loading state needs one of them to follow. On success the handler stores the
 * products, picks a default product and via, and rebuilds the sections. On error it shows a
 * generic error dialog.
 */
package it.dalrodor.app.ui.buy.pass

import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import it.dalrodor.app.R
import it.dalrodor.app.utils.ViewUtils
import it.lanrotor.cardPassRepositoryAndService.services.passService.models.ComposedPassProduct
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status

/**
 * Handles the pass products of the search: refresh state, selected product and via, and sections.
 * @param fragment the fragment that uses the handler
 * @see PassListFragment
 */
class SubscribeObserverHandler(private val fragment: PassListFragment) :
    (Resource<List<ComposedPassProduct>>) -> Unit {
    override fun invoke(it: Resource<List<ComposedPassProduct>>) {
        when (it.status) {
            Status.LOADING -> {
                fragment.loadingPermits.acquireUninterruptibly()
                // view!! throws NullPointerException if this state arrives while the fragment has
                // no view.
                fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.srl__refresh)
                    .isRefreshing =
                    true
                fragment.showLoading()
            }

            Status.SUCCESS -> {
                fragment.loadingPermits.release()
                fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.srl__refresh)
                    .isRefreshing =
                    false
                fragment.passProducts = it.data ?: mutableListOf()

                // An empty result leaves the screen only when the searched pass has no selected
                // catalogue tariffs, and the steps below still run with the empty list.
                if (fragment.passProducts.isEmpty() && fragment.searchedPass.selectedCatalogueTariffs == null) {
                    fragment.showNoSolutionsFoundPopup()
                    fragment.findNavController().navigateUp()
                }

                // The default is the first product with any price, or null if none has one; for
                // example, with price counts 0, 2 and 1 the second product is chosen.
                fragment.selectedProduct = fragment.passProducts.find { it.prices.isNotEmpty() }

                // Without zones, pick the via with the shortest distance
                if (fragment.passProducts.all { it.zones.isEmpty() } && fragment.selectedVia == null) {
                    // Entries without a via sort first on a null key and are then skipped by
                    // firstOrNull, so with vias of 12 km and 5 km the 5 km via is chosen.
                    fragment.selectedVia =
                        fragment.passProducts.sortedBy { it.via?.km }.firstOrNull { it.via != null }
                            ?.via
                }
                fragment.updateSections()
                fragment.hideLoading()
            }

            Status.ERROR -> {
                // Releasing here as well means a failed load does not keep the permit taken during
                // loading.
                fragment.loadingPermits.release()
                ViewUtils.getGenericErrorDialog(fragment.requireContext())
                    .show(fragment.childFragmentManager, null)
                fragment.hideLoading()
            }
        }
    }
}
