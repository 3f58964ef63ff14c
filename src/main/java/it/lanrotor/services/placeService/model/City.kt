/*
 * Domain city model, copied field by field from the repository's city response.
 */
package it.lanrotor.services.placeService.model

import it.lanrotor.repository.repositories.place.models.CityResponse

data class City (
    var id : Int,
    var name: String
    ) {

    constructor(cityResponse: CityResponse) : this(cityResponse.id, cityResponse.name)
}
