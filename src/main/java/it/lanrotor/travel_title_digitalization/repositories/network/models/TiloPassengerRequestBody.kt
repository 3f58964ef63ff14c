/*
 * One passenger entry in the digitalization request. Gson sends the name, last name and birth
 * date, with the birth date as a plain string.
 */
package it.lanrotor.travel_title_digitalization.repositories.network.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TiloPassengerRequestBody(
    @SerializedName("birth_date") val birthDate: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("name") val name: String,
) : Serializable
