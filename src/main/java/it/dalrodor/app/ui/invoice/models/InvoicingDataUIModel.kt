/*
 * Carries a name and surname for display, with an error flag defaulting to false.
 */
package it.dalrodor.app.ui.invoice.models

data class InvoicingDataUIModel(
    val hasError: Boolean = false,
    val name: String,
    val surname: String
)
