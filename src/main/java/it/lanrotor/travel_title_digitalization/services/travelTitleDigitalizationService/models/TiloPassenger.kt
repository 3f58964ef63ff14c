/*
 * Holds one passenger's first name, last name and birth date for a contract digitalization
 * request.
 */
package it.lanrotor.travel_title_digitalization.services.travelTitleDigitalizationService.models

import java.io.Serializable
import java.util.Date

data class TiloPassenger(
    val birthDate: Date,
    val lastName: String,
    val name: String
) : Serializable
