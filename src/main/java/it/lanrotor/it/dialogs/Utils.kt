/*
 * Holds two stateless UI helpers. One turns off change animations on a RecyclerView, and the other
 * maps a catalogue product category to a display label, using a different set of labels when
 * isStibm is true.
 */
package it.lanrotor.it.dialogs

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import it.lanrotor.catalogue.repositories.models.CatalogueProductCategoryResponseBody
import it.lanrotor.dialogs.R

object Utils {

    /**
     * Acts only when the current animator is a SimpleItemAnimator, so a null or other animator is
     * left untouched. With change animations off, an item change is redrawn in place without a
     * change animation.
     */
    fun disableRecyclerViewAnimationOnItemUpdate(recyclerView: RecyclerView) {
        val anim = recyclerView.itemAnimator
        if (anim is SimpleItemAnimator) {
            anim.supportsChangeAnimations = false
        }
    }

    fun getProductName(
        context: Context,
        isStibm: Boolean,
        productCategory: CatalogueProductCategoryResponseBody
    ): String {

        // The two branches differ only for TICKET, DAILY and CARNET, while PASS, IVOL and CARD
        // give the same value in both. Each when has no else, so a new category needs a case in
        // both branches.
        return if (isStibm) {
            when (productCategory) {
                CatalogueProductCategoryResponseBody.TICKET -> context.getString(R.string.CategoryTypeStibmOrdinary)
                CatalogueProductCategoryResponseBody.DAILY -> context.getString(R.string.CategoryTypeStibmDaily)
                CatalogueProductCategoryResponseBody.CARNET -> context.getString(R.string.CategoryTypeStibmCarnet)
                CatalogueProductCategoryResponseBody.PASS -> context.getString(R.string.PassProduct)
                // IVOL and CARD return literal text rather than string resources. The IVOL value
                // is returned with its %s placeholder unfilled.
                CatalogueProductCategoryResponseBody.IVOL -> "IVOL %s"
                CatalogueProductCategoryResponseBody.CARD -> "Card"
            }
        } else {
            when (productCategory) {
                CatalogueProductCategoryResponseBody.TICKET -> context.getString(R.string.CategoryTypeOrdinary)
                CatalogueProductCategoryResponseBody.DAILY -> context.getString(R.string.DailyProduct)
                CatalogueProductCategoryResponseBody.CARNET -> context.getString(R.string.CategoryTypeCarnet)
                CatalogueProductCategoryResponseBody.PASS -> context.getString(R.string.PassProduct)
                CatalogueProductCategoryResponseBody.IVOL -> "IVOL %s"
                CatalogueProductCategoryResponseBody.CARD -> "Card"
            }
        }
    }
}
