/*
 * Domain state model with id, name, nationality and state code; the secondary constructor copies
 * these from a repository state response in the same order.
 */
package it.lanrotor.services.placeService.model

import it.lanrotor.repository.repositories.place.models.StateResponse

data class State(
    var id : Int,
    var name: String,
    var nationality: String,
    var stateCode: String ) {

    constructor(stateResponse: StateResponse) : this(
        stateResponse.id,
        stateResponse.name,
        stateResponse.nationality,
        stateResponse.stateCode
    )
}
