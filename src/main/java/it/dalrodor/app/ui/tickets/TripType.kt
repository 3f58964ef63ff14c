/*
 * Enumerates three trip types: TICKET, CARNET and PASS.
 */
package it.dalrodor.app.ui.tickets

enum class TripType {
  TICKET, CARNET, PASS
}
