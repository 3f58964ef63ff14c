/*
 * Lists which part of a card reacts to clicks: header, all, or none.
 */
package it.lanrotor.trenordui.components.cards.models

enum class ExpandableCardClickableArea {
    HEADER,
    ALL,
    NONE
}
