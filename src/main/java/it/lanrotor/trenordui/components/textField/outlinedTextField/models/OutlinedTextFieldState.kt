/*
 * Holds the display and input state of an outlined text field, keeping the raw label private and
 * exposing it through a derived label property.
 */
package it.lanrotor.trenordui.components.textField.outlinedTextField.models

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Callers must pass _label, value and hint; the other fields have defaults.
 */
data class OutlinedTextFieldState(
    val isEnable: Boolean = true,
    val isLoading: Boolean = false,
    private val _label: String,
    val value: TextFieldValue,
    val error: String = "",
    val isMandatory: Boolean = false,
    val readOnly: Boolean = false,
    val hint: String,
    val onValueChanged: ((TextFieldValue) -> Unit)? = null,
) {
    // Mandatory fields get an asterisk appended to their label.
    val label: String
        get() = if (isMandatory) "$_label*" else _label
}
