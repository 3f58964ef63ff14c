/*
 * Receives the adapter's signal when the all-fields-filled state changes.
 */
package it.dalrodor.app.ui.buy.tickets

interface PassengerDataInputListener {

  fun allFieldsCompleted()
  fun someFiedsNotCompleted()
}
