/*
 * Pairs an invoice type's selection state with the action run when it is tapped.
 */
package it.lanrotor.invoice_form.screens.userDataInputForm.screens.models

import it.lanrotor.trenordui.components.selectEntry.models.SelectEntryState

data class InvoiceTypeEntryState(
    val invoiceTypeState: SelectEntryState,
    val onClick: () -> Unit
)
