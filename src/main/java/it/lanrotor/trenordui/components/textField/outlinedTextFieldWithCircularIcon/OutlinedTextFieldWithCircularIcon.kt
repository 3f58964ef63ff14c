/*
 * Renders a validated outlined text field whose leading icon is a circular icon, and reports loss
 * of focus to the caller as a dismiss request. One state object carries both the text field state
 * and the icon state. Value changes and keyboard options are passed straight through to the field,
 * and a preview shows the component with sample data inside the theme.
 */
package it.lanrotor.trenordui.components.textField.outlinedTextFieldWithCircularIcon

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.lanrotor.trenorddrawables.R
import it.lanrotor.trenordui.components.circularIcon.CircularIcon
import it.lanrotor.trenordui.components.circularIcon.state.CircularClassColor
import it.lanrotor.trenordui.components.circularIcon.state.CircularIconState
import it.lanrotor.trenordui.components.textField.outlinedTextField.OutlinedTextFieldValidation
import it.lanrotor.trenordui.components.textField.outlinedTextField.models.OutlinedTextFieldState
import it.lanrotor.trenordui.components.textField.outlinedTextFieldWithCircularIcon.state.OutlinedTextFieldWithCircularIconState
import it.lanrotor.trenordui.theme.LanrotorTheme

@Composable
fun OutlinedTextFieldWithCircularIcon(
    outlinedTextFieldWithCircularIconState: OutlinedTextFieldWithCircularIconState,
    onValueChange: (value: TextFieldValue) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    options: KeyboardOptions = KeyboardOptions.Default
) {
    // The caller's modifier comes first and the focus listener is chained after it, so the
    // caller's own modifiers are kept.
    OutlinedTextFieldValidation(
        outlinedTextFieldState = outlinedTextFieldWithCircularIconState.outlinedTextFieldState,
        modifier = modifier
            .onFocusChanged { focusState ->
                if (!focusState.isFocused) {
                    // This runs for every focus event that reports the field as unfocused, so the
                    // dismiss callback should tolerate being called more than once.
                    onDismissRequest()
                }
            },
        leadingIcon = {
            CircularIcon(
                circularIconState = outlinedTextFieldWithCircularIconState.circularIconState,
                modifier = Modifier.padding(start = 16.dp, end = 8.dp)
            )
        },
        keyboardOptions = options,
        onValueChange = onValueChange
    )
}

/**
 * This preview uses sample values only and is not meant to be called from app code.
 */
@Preview
@Composable
fun OutlinedTextFieldWithCircularIconPreview() {
    LanrotorTheme {
        // The no-op callbacks mean nothing is reported back from the preview; the green tickets
        // icon sits beside the "LABEL" field holding "Value".
        OutlinedTextFieldWithCircularIcon(
            outlinedTextFieldWithCircularIconState = OutlinedTextFieldWithCircularIconState(
                outlinedTextFieldState = OutlinedTextFieldState(
                    _label = "LABEL",
                    value = TextFieldValue("Value"),
                    hint = ""
                ),
                circularIconState = CircularIconState(
                    drawableId = R.drawable.ic_icons_24_tickets,
                    color = CircularClassColor.GREEN
                )
            ),
            onValueChange = { },
            onDismissRequest = { },
        )
    }
}
