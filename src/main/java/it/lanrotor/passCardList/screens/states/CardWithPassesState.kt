/*
 * Groups one user card with its pass cards, kept as a non-null list that may be empty.
 */
package it.lanrotor.passCardList.screens.states

import it.lanrotor.trenordui.components.passCard.models.PassCardState
import it.lanrotor.trenordui.components.userCard.models.UserCardState

data class CardWithPassesState(
    val userCard: UserCardState,
    val userPasses: List<PassCardState>
)
