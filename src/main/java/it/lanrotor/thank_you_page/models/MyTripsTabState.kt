/*
 * Names the My Trips tabs: ticket, carnet and pass, plus UNKNOWN.
 */
package it.lanrotor.thank_you_page.models

enum class MyTripsTabState {
    TICKET,
    CARNET,
    PASS,
    UNKNOWN,
}
