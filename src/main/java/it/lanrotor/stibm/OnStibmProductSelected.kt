/*
 * Callback for a chosen product: show an order summary from trip data, or show the details of a
 * pass.
 */
package it.lanrotor.stibm

import it.lanrotor.repository.services.catalogue.models.PassCompact
import it.lanrotor.tariffmanager.trip.TripData

interface OnStibmProductSelected {
    fun showOrderSummary(tripData: TripData)
    fun showPassDetails(searchedPass: PassCompact)
}
