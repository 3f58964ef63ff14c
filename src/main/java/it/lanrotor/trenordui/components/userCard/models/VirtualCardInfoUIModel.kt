/*
 * Holds a virtual card's starting and ending dates as plain strings.
 */
package it.lanrotor.trenordui.components.userCard.models

data class VirtualCardInfoUIModel(
    val startingDate: String,
    val endingDate: String
)
