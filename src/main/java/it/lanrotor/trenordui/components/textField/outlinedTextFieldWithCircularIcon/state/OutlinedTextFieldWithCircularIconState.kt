/*
 * Pairs the state of an outlined text field with the state of a circular icon, so one value
 * carries both parts of the component.
 */
package it.lanrotor.trenordui.components.textField.outlinedTextFieldWithCircularIcon.state

import it.lanrotor.trenordui.components.circularIcon.state.CircularIconState
import it.lanrotor.trenordui.components.textField.outlinedTextField.models.OutlinedTextFieldState

data class OutlinedTextFieldWithCircularIconState(
    val outlinedTextFieldState: OutlinedTextFieldState,
    val circularIconState: CircularIconState
)
