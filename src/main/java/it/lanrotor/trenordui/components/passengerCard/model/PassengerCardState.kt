/*
 * Immutable state of a passenger card: editable name and surname fields with their cursor and
 * selection, display flags, and header strings.
 */
package it.lanrotor.trenordui.components.passengerCard.model

import androidx.compose.ui.text.input.TextFieldValue

data class PassengerCardState(
    val name: TextFieldValue,
    val surname: TextFieldValue,
    val expanded: Boolean,
    val isError: Boolean,
    val isEmptyButtonEnable: Boolean,
    val headerTitle: String,
    val headerSubtitle: String,
)
