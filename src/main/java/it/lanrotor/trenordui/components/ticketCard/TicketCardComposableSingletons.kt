/*
 * Exposes the ticket card preview composable as a shared singleton lambda field.
 */
package it.lanrotor.trenordui.components.ticketCard

import androidx.compose.runtime.Composable

internal object TicketCardComposableSingletons {

    public val `lambda-1`: @Composable() () -> Unit =
        TicketCardPreviewLambda.instance
}
