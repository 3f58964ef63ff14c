/*
 * Route of the invoice form page and the saved-state key that carries its result.
 */
package it.lanrotor.invoice_form.navigations

import it.lanrotor.navigation.IFeatureNavigation

internal object InvoiceInputForm : IFeatureNavigation {
    override val pageRoute: String = "invoice_input_form"

    val INVOICE_DATA = "invoice_data"
}
