/*
 * Builds one fixed sample ticket card state and renders it through TicketCard, as a reusable
 * composable lambda.
 */
package it.lanrotor.trenordui.components.ticketCard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import it.lanrotor.trenordui.components.ticketCard.state.TicketCardState

internal object TicketCardPreviewLambda {

    // Renders a ticket card with a fixed sample state.
    public val `instance`: @Composable() () -> Unit = @Composable {
        // remember keeps the same state object across recompositions, so the sample state is built
        // only on first composition.
        val ticketCardState = remember {
            TicketCardState(
                true,
                false,
                "Milano Centrale",
                "10/12/2022",
                "Message",
                false,
                TicketCardStateOnClickLambda.instance,
            )
        }
        TicketCard(ticketCardState)
    }
}
