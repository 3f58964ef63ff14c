/*
 * Gson fills both lists from one JSON object that holds "states" and "provinces" arrays.
 */
package it.lanrotor.repository.repositories.place.models

import com.google.gson.annotations.SerializedName

data class StatesAndProvincesResponse (
    @SerializedName("states")
    val states: List<StateResponse>,

    @SerializedName("provinces")
    val provinces: List<ProvinceResponse>

)
