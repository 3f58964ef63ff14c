/*
 * Immutable title and body text shown together in one info box.
 */
package it.lanrotor.orderhistory.views.states

data class InfoBoxState (
    val title: String,
    val body: String
)
