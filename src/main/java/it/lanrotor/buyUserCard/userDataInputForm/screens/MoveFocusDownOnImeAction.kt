/*
 * Keyboard action handler that, whenever an IME action fires, moves focus downward through the
 * supplied FocusManager, leaving the action scope argument unused.
 */
package it.lanrotor.buyUserCard.userDataInputForm.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

private class MoveFocusDownOnImeAction(private val focusManager: FocusManager) :
    (KeyboardActionScope) -> Unit {

    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Down)
    }
}
