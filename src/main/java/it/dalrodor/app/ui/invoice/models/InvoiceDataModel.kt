/*
 * Holds a name and surname as a value compared field by field.
 */
package it.dalrodor.app.ui.invoice.models

data class InvoiceDataModel(
    val name: String,
    val surname: String
)
