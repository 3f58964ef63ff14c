/*
 * Pairs a user card with its optional list of pros and cons.
 */
package it.lanrotor.passCardList.screens.states

import it.lanrotor.trenordui.components.userCard.models.UserCardState

data class CardUIModel(
    val userCard: UserCardState,
    val prosAndCons: List<ProsAndCons>?
)
