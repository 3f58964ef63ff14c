/*
 * Defines exactly two switch positions, so every SwitchState value is one or the other.
 */
package it.lanrotor.trenordui.components.switchButton.models

enum class SwitchState {
    SwitchOne,
    SwitchTwo,
}
