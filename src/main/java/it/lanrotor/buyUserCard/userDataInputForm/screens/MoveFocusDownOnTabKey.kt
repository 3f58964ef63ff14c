/*
 * Key event handler that moves focus down when Tab is pressed, returning true when it handled the
 * event and false otherwise.
 */
package it.lanrotor.buyUserCard.userDataInputForm.screens

import android.view.KeyEvent.ACTION_DOWN
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

private class MoveFocusDownOnTabKey(private val focusManager: FocusManager) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        // Only the press (ACTION_DOWN) moves focus, so the release of the same Tab key does not
        // move it again.
        if (event.key == Key.Tab && event.nativeKeyEvent.action == ACTION_DOWN) {
            focusManager.moveFocus(FocusDirection.Down)
            return true
        }

        return false
    }
}
