/*
 * Text-field change handler that discards each new value and returns Unit.
 */
package it.lanrotor.buyUserCard.userDataInputForm.screens

import androidx.compose.ui.text.input.TextFieldValue

private class IgnoreTextFieldValueChange : (TextFieldValue) -> Unit {
    override fun invoke(textFieldValue: TextFieldValue): Unit = Unit
}
