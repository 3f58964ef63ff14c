/*
 * Pairs a card's expanded flag with the callback run when it is clicked.
 */
package it.lanrotor.trenordui.components.cards.models

data class ExpandableCardOnClickBehavior(
    val cardExpanded: Boolean,
    val onCardClick: ()->Unit
)
