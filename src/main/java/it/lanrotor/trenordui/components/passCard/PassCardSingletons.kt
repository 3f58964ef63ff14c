/*
 * Holds two composable lambdas that each build a PassCardState from fixed values and render it
 * with PassCard, padded by 10 dp, with no-op click handlers and an empty trailing lambda. They
 * differ in the ninth positional Boolean, an extra status string, isExpanded, and an explicit
 * isPreview = false in the second.
 */
package it.lanrotor.trenordui.components.passCard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.lanrotor.trenordui.components.passCard.models.PassCardState
import it.lanrotor.trenordui.components.userCard.models.UserCardType
import java.math.BigDecimal
import java.util.Date

object PassCardSingletons {
    /**
     * The two Date values come from separate Date() calls at each composition, so they differ by
     * at most the gap between those calls; isExpanded is false and no status string is passed.
     */
    internal val `lambda-1`: @Composable (() -> Unit) = {
        val current = Date()
        val previous = Date()
        val amount = BigDecimal.TEN
        val type = UserCardType.VIRTUAL

        PassCard(
            state = PassCardState(
                "Mario",
                "Rossi",
                null,
                current,
                previous,
                "Milano Cadorna",
                "Como Camerlata",
                "Abbonamento Lanrotor",
                true,
                amount,
                "2a",
                type,
                "1234-132131",
                onCardClick = {},
                isExpanded = false
            ),
            modifier = Modifier.padding(10.dp),
            description = "Tessera utente",
            onShowMoreClick = {}
        ) {}
    }

    /**
     * Passes false for the ninth Boolean, adds "In attivazione" as a fourteenth positional
     * argument, and renders the card expanded.
     */
    internal val `lambda-2`: @Composable (() -> Unit) = {
        val current = Date()
        val previous = Date()
        val amount = BigDecimal.TEN
        val type = UserCardType.VIRTUAL

        PassCard(
            state = PassCardState(
                "Mario",
                "Rossi",
                null,
                current,
                previous,
                "Milano Cadorna",
                "Como Camerlata",
                "Abbonamento Lanrotor",
                false,
                amount,
                "2a",
                type,
                "1234-132131",
                "In attivazione",
                onCardClick = {},
                isExpanded = true
            ),
            modifier = Modifier.padding(10.dp),
            isPreview = false,
            description = "Tessera utente",
            onShowMoreClick = {}
        ) {}
    }
}
