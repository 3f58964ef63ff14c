/*
 * Abstracts the cards-with-passes navigation over a controller type T, so screens depend only on
 * this contract.
 */
package it.lanrotor.passCardList.navigation.cardsWithPasses

import it.lanrotor.trenordui.components.passCard.models.PassCardState

interface ICardsWithPassesRouter<T> {
    val navigationController: T
    fun openPassDetail(passCardState: PassCardState)
}
