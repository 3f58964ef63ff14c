/*
 * Lists the two behaviours an expandable card can be set to use.
 */
package it.lanrotor.trenordui.components.cards.models

enum class ExpandableCardBehaviour {
    CARD_EXPANDABLE,
    CARD_CLICKABLE
}
