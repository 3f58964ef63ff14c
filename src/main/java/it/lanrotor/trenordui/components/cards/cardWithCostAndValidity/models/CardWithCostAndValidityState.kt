/*
 * Holds the texts a card shows: a header plus three title-value pairs for validity start, validity
 * end and cost.
 */
package it.lanrotor.trenordui.components.cards.cardWithCostAndValidity.models

import it.lanrotor.trenordui.components.cards.models.HeaderState

data class CardWithCostAndValidityState(
    val headerState: HeaderState,
    val startVlidityTitle: String,
    val startValidity: String,
    val endValidityTitle: String,
    val endValidity: String,
    val costTitle: String,
    val cost: String
)
