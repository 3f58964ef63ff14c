/*
 * Keeps the passenger cards and the proceed-button flag in Compose snapshot state, so changes
 * recompose their readers.
 */
package it.dalrodor.app.ui.buy.ivol.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import it.lanrotor.trenordui.components.passengerCard.model.PassengerCardState

data class PassengerInfoState(
    val passengers: SnapshotStateList<PassengerCardState>,
    val isProceedButtonEnabled: MutableState<Boolean>,
)
