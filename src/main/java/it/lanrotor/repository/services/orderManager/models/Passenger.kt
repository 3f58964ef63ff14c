/*
 * Holds one traveller's first name, last name and birth date as required strings, for the
 * passengers list of an order request.
 */
package it.lanrotor.repository.services.orderManager.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Passenger(
    @SerializedName("birth_date") val birthDate: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("name") val name: String
) : Serializable
