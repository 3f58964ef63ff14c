package it.dalrodor.app.ui.buy.pass

import it.dalrodor.app.model.buy.DisabledProduct
import it.lanrotor.core.models.Resource
import it.lanrotor.core.models.Status

/**
 * Stores the disabled products of the fragment, holding a loading permit while they load.
 * @param fragment the fragment that uses the handler
 * @see PassListFragment
 */
class DisabledProductsHandler(private val fragment: PassListFragment) :
    (Resource<List<DisabledProduct>>) -> Unit {
    /**
     * A LOADING status takes one permit from the fragment's loadingPermits, and a SUCCESS or ERROR
     * status gives it back. The acquire blocks the calling thread until a permit is free.
     */
    override fun invoke(it: Resource<List<DisabledProduct>>) {
        when (it.status) {
            Status.LOADING -> {
                fragment.loadingPermits.acquireUninterruptibly()
            }

            Status.SUCCESS -> {
                // A null data becomes an empty list, so disabledProducts is never null after a
                // success.
                fragment.disabledProducts = it.data ?: mutableListOf()
                fragment.loadingPermits.release()
            }

            Status.ERROR -> {
                fragment.loadingPermits.release()
            }
        }
    }
}
