/*
 * Holds the title and body text shown in an information box.
 */
package it.lanrotor.orderSummary.screens.models

data class InfoboxState(
    val title: String,
    val body: String
)
