/*
 * Bundles two integer icon values with a SwitchState that says which of the two switch positions
 * is active.
 */
package it.lanrotor.trenordui.components.switchButton.models

data class SwitchIconState(
    val iconSwitchOne: Int,
    val iconSwitchTwo: Int,
    val state: SwitchState,
)
