/*
 * Contract for fetching solutions as a suspend call that returns a Resource and mirrors the REST
 * parameters; extending Serializable makes every implementation Serializable too.
 */
package it.lanrotor.repository.services.hafas

import it.lanrotor.core.models.Resource
import it.lanrotor.repository.services.hafas.models.HafasSolution
import java.io.Serializable

interface IHafasService : Serializable {

    suspend fun getSolutions(
        orig: String?,
        dest: String?,
        departureDate: String?,
        departureHour: String?,
        type: Int,
        liveData: Boolean,
        plus: Boolean,
        noChanges: Int,
        transfers: Int,
        language: String?,
        products: String?
    ): Resource<out List<HafasSolution>>
}
