/*
 * Holds one immutable snapshot of the contracts list screen: loading and confirm-button flags, the
 * ticket cards to list, and two optional dialog states.
 */
package it.lanrotor.travel_title_digitalization.views.contractsList.screens.states

import it.lanrotor.trenordui.components.dialogs.alertDialog.states.LanrotorAlertDialogState
import it.lanrotor.trenordui.components.ticketCard.state.TicketCardState

/**
 * Both dialog states are nullable, so either dialog can be absent while the other fields stay set.
 */
data class ContractsListState(
    val isLoading: Boolean,
    val isConfirmButtonEnabled: Boolean,
    val errorDialogState: LanrotorAlertDialogState?,
    val contractsListItems: List<TicketCardState>,
    val infoPopupState: LanrotorAlertDialogState?
)
