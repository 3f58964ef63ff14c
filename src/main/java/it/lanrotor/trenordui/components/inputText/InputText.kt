/*
 * Draws a label above an input field in a full-width, top-aligned column, splitting one
 * InputTextState between them: labelState goes to Label and inputTextAssetState goes to
 * InputTextAsset. Every callback, the keyboard options and the trailing icon are passed unchanged
 * to InputTextAsset.
 */
package it.lanrotor.trenordui.components.inputText

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import it.lanrotor.trenordui.components.inputText.model.InputTextState
import it.lanrotor.trenordui.components.inputTextAsset.InputTextAsset
import it.lanrotor.trenordui.components.label.model.Label

@Composable
fun InputText(
    modifier: Modifier,
    inputTextState: InputTextState,
    inputOnClick: (() -> Unit)? = null,
    inputOnDismissRequest: () -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    inputOnValueChange: (TextFieldValue) -> Unit,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    // fillMaxWidth is added after the caller's modifier, so the column always fills the available
    // width.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        // The label gets a fresh Modifier rather than the caller's. Its 8dp bottom padding keeps a
        // gap above the field.
        Label(modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth(), labelState = inputTextState.labelState)
        // A null inputOnClick, the default, is handed on as a null onClick.
        InputTextAsset(
            modifier = Modifier.fillMaxWidth(),
            state = inputTextState.inputTextAssetState,
            onClick = inputOnClick,
            onDismissRequest = inputOnDismissRequest,
            keyboardOptions = keyboardOptions,
            onValueChange = inputOnValueChange,
            trailingIcon = trailingIcon
        )
    }
}
