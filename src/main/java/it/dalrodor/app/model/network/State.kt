/*
 * Maps a state from the JSON keys id, name, nationality and ISO_A2, the last stored as stateCode.
 * A second constructor builds one from the lanrotor place-service State.
 */
package it.dalrodor.app.model.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import it.lanrotor.services.placeService.model.State as LanrotorState

@Deprecated(message = "Moved to the repository")
class State(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String,
    @SerializedName("nationality") var nationality: String,
    @SerializedName("ISO_A2") var stateCode: String
) : Serializable {

    /**
     * Passes id, name, nationality and stateCode in the primary constructor's order.
     */
    constructor(state: LanrotorState) : this (
        state.id,
        state.name,
        state.nationality,
        state.stateCode
    )
}
