/*
 * Holds one composable lambda that draws LanrotorAlertDialog with fixed sample title and text and
 * callbacks that do nothing.
 */
package it.lanrotor.trenordui.components.dialogs.alertDialog

import androidx.compose.runtime.Composable

object ComposableSingletonsAlertDialog {
    internal val lambda1: @Composable () -> Unit = {
        LanrotorAlertDialog(
            title = "Dialog Title",
            text = "Here is a text",
            onDismiss = {},
            onConfirm = {},
            onDismissRequest = {}
        )
    }
}
