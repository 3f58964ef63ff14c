/*
 * Text content for an alert dialog; only dismissText may be null.
 */
package it.lanrotor.trenordui.components.dialogs.alertDialog.states

data class LanrotorAlertDialogState(
    val title: String,
    val text: String,
    val confirmText: String,
    val dismissText: String?
)
