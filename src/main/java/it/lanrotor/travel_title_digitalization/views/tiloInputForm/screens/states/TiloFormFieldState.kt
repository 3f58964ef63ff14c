/*
 * Describes one entry of the input form: which TiloFormField it is, the text-field state shown for
 * it, and the three callbacks it raises.
 */
package it.lanrotor.travel_title_digitalization.views.tiloInputForm.screens.states

import androidx.compose.ui.text.input.TextFieldValue
import it.lanrotor.trenordui.components.textField.outlinedTextField.models.OutlinedTextFieldState

/**
 * As a data class holding lambdas, equals compares the callbacks by reference, so states built
 * with different lambda instances are unequal.
 */
data class TiloFormFieldState(
    val isVisible: Boolean = true,
    val tiloFormField: TiloFormField,
    val outlinedTextFieldState: OutlinedTextFieldState,
    val onDismissRequest: () -> Unit,
    val onValueChanged: (TextFieldValue) -> Unit,
    val onEntryFocused: () -> Unit
)
