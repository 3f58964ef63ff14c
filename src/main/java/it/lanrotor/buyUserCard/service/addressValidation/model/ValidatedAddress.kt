/*
 * Holds an address whose country defaults to "Italia"; every other field must be supplied.
 */
package it.lanrotor.buyUserCard.service.addressValidation.model

data class ValidatedAddress (
    var country: String = "Italia",
    var province: String,
    var city: String,
    var street: String,
    var streetNumber: String,
    var CAP: String,
)
