/*
 * Holds the immutable display state of a ticket card, including the callback run when the card is
 * selected.
 */
package it.lanrotor.trenordui.components.ticketCard.state

data class TicketCardState(
    val isEnabled: Boolean,
    val isLoading: Boolean,
    val title: String,
    val subTitle: String,
    val bottomMessage: String? = null,
    val isSelected: Boolean,
    val onItemSelected: () -> Unit
)
