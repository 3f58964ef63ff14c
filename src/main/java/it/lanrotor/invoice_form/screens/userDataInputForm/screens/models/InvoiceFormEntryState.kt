/*
 * What the form needs to render one field: whether it is shown, which field it is, its
 * autocomplete text field state, and callbacks for dismiss, edits and focus.
 */
package it.lanrotor.invoice_form.screens.userDataInputForm.screens.models

import androidx.compose.ui.text.input.TextFieldValue
import it.lanrotor.trenordui.components.textField.outlinedTextField.models.AutocompleteOutlinedTextFieldState

data class InvoiceFormEntryState(
    val isVisible: Boolean,
    val invoiceField: InvoiceField,
    val outlinedTextFieldState: AutocompleteOutlinedTextFieldState,
    val onDismissRequest: () -> Unit,
    val onValueChanged: (TextFieldValue) -> Unit,
    val onEntryFocused: () -> Unit
)
