/*
 * Domain province model holding id, name and short name, copied from a repository province
 * response.
 */
package it.lanrotor.services.placeService.model

import it.lanrotor.repository.repositories.place.models.ProvinceResponse

data class Province(
    var id:Int,
    var name:String,
    var shortName:String) {

    constructor(province: ProvinceResponse) : this(province.id, province.name, province.shortName)
}
