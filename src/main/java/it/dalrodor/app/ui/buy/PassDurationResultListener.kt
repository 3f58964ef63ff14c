/*
 * Handles a pass-duration result on the from/to buy screen. When that screen offers passes and its
 * parent's FROM_TO accordion is active, a changed duration is stored on the fragment and the pass
 * view is redrawn.
 */
package it.dalrodor.app.ui.buy

import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody

internal class PassDurationResultListener (private val fragment: BuyProductFromToFragment) : (Any?) -> Unit{
    override fun invoke(result: Any?) {
        // A null result is allowed and is compared and stored like any other duration.
        val productDuration = result as CatalogueProductDurationResponseBody?

        if(fragment.productCategories.contains(CatalogueProductCategoryResponseBody.PASS)) {
            // The parent fragment must be a BuyProductFragment, or this cast throws.
            val productFragment = fragment.parentFragment as BuyProductFragment
            if (productDuration != fragment.passDuration && productFragment.isActive(AccordionType.FROM_TO)
            ) {
                fragment.passDuration = productDuration
                fragment.updatePassView()
            }
        }
    }
}
