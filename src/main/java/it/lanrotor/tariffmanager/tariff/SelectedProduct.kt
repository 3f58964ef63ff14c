/*
 * Pairs a chosen catalogue product with its quantity, passenger nominatives and activation dates;
 * addPassenger creates the passenger list on first use.
 */
package it.lanrotor.tariffmanager.tariff

import it.lanrotor.catalogue.repositories.models.CatalogueProductResponseBody
import it.lanrotor.tariffmanager.tariff.models.PassengerNominative
import java.util.Date

data class SelectedProduct(
    val catalogueProductResponseBody: CatalogueProductResponseBody,
    var quantity: Int = 1,
    var passengersNominatives: MutableList<PassengerNominative>? = null,
    var activationDateTime: Date? = null,
    var mxpReturnActivationDateTime: Date? = null
) {
    fun addPassenger(passengerNominative: PassengerNominative) {
        // The list starts as null, so the first passenger creates it and later calls append to it.
        if (passengersNominatives == null) {
            passengersNominatives = mutableListOf()
        }
        // Not null here, because the check above has just filled it.
        passengersNominatives!!.add(passengerNominative)
    }
}
