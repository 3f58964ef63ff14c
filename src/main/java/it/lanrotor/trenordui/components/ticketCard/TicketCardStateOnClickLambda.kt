/*
 * Supplies a shared click handler that does nothing, for the sample ticket card.
 */
package it.lanrotor.trenordui.components.ticketCard

internal object TicketCardStateOnClickLambda {

    public val `instance`: () -> Unit = {
    }
}
