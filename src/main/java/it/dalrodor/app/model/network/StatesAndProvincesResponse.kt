/*
 * Reads one JSON reply holding the whole lists of states and provinces together.
 */
package it.dalrodor.app.model.network

import com.google.gson.annotations.SerializedName

@Deprecated(message = "Moved in the repository")
class StatesAndProvincesResponse(
    @SerializedName("states") val states: List<State>,
    @SerializedName("provinces") val provinces: List<Province>
)
