/*
 * Holds the state of an outlined text field that also carries dropdown data and an error flag, and
 * converts itself into the plainer OutlinedTextFieldState.
 */
package it.lanrotor.trenordui.components.textField.outlinedTextField.models

import androidx.compose.ui.text.input.TextFieldValue

data class AutocompleteOutlinedTextFieldState(
    val isEnabled: Boolean = true,
    val readOnly: Boolean = false,
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val errorMessage: String? = null,
    val isMandatory: Boolean = false,
    val label: String,
    val value: TextFieldValue,
    val hint: String? = null,
    val isDropdownBoxExpanded: Boolean = false,
    val dropdownElements: List<String> = emptyList(),
) {
    /**
     * Null errorMessage and hint become empty strings, and hasError, isDropdownBoxExpanded and
     * dropdownElements are not passed on, so the result keeps no dropdown or error-flag data.
     */
    fun toOutlinedTextFieldState() =
        OutlinedTextFieldState(
            isEnable = isEnabled,
            isLoading = isLoading,
            _label = label,
            value = value,
            error = errorMessage.orEmpty(),
            isMandatory = isMandatory,
            readOnly = readOnly,
            hint = hint.orEmpty(),
        )
}
