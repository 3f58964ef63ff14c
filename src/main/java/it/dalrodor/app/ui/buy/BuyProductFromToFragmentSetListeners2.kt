package it.dalrodor.app.ui.buy

import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody

/**
 * Applies a new pass duration only for pass fragments, only when it differs from the current one
 * and the from-to accordion is active.
 */
internal class BuyProductFromToFragmentSetListeners2 (private val fragment: BuyProductFromToFragment) : (Any?) -> Unit{
    override fun invoke(p1: Any?) {
        val productDuration = p1 as CatalogueProductDurationResponseBody?

        if(fragment.productCategories.contains(CatalogueProductCategoryResponseBody.PASS)) {
            // The parent must be a BuyProductFragment; any other parent makes this cast throw.
            val productFragment = fragment.parentFragment as BuyProductFragment
            if (productDuration != fragment.passDuration && productFragment.isActive(AccordionType.FROM_TO)
            ) {
                fragment.passDuration = productDuration
                fragment.updatePassView()
            }
        }
    }
}
