/*
 * Static settings for one field, holding only its label string resource id.
 */
package it.lanrotor.invoice_form.screens.userDataInputForm.screens.models

data class InvoiceFormEntryConfigParameters(
    val labelStringId: Int
)
