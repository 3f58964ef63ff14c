/*
 * Pairs an alert dialog's visibility and display state with a confirm callback and a nullable
 * dismiss callback.
 */
package it.lanrotor.passCardList.screens.states

import it.lanrotor.trenordui.components.dialogs.alertDialog.states.LanrotorAlertDialogState

data class PhonePassDialog(
    val isVisible: Boolean,
    val state: LanrotorAlertDialogState,
    val onConfirm: () -> Unit,
    val onDismiss: (() -> Unit)?,
)
