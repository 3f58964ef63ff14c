/*
 * Pairs a list of Int values with a description string.
 */
package it.dalrodor.app.ui.buy.dialogs

data class Via(
    val vias: List<Int>,
    val description: String
)
