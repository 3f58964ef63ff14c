/*
 * Immutable bundle a switch entry row reads: its label, check and enable flags, and callbacks for
 * clicks.
 */
package it.lanrotor.trenordui.components.switchEntry.models

data class SwitchEntryState(
    val text: String,
    val isChecked: Boolean,
    val isEnabled: Boolean,
    val onCLick: () -> Unit,
    val onCheckedChange: (Boolean) -> Unit,
    val onTextValueClicked: () -> Unit
)
