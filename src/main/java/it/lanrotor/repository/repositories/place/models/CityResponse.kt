/*
 * Gson maps the JSON "id" and "name" fields onto a city's id and name.
 */
package it.lanrotor.repository.repositories.place.models

import com.google.gson.annotations.SerializedName

data class CityResponse (
    @SerializedName("id")
    var id: Int,

    @SerializedName("name")
    var name: String

)
