/*
 * Builds a click listener that selects second class on the fragment and unchecks the first-class
 * button. The binding must exist when clicked.
 */
package it.dalrodor.app.ui.buy.pass

import android.view.View
import it.lanrotor.catalogue.repositories.models.CatalogueProductClassResponseBody

internal fun SecondClassClickListener(fragment: BuyPassDetailFragment): View.OnClickListener {
    return View.OnClickListener {
        fragment.selectedProductClass = CatalogueProductClassResponseBody.SECOND
        fragment.binding!!.rbFirstClass.isChecked = false
    }
}
