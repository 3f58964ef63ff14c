/*
 * Maps a stored STIBM details entity to its response type.
 */
package it.lanrotor.carnetServiceRepository.repository.mappers

import it.lanrotor.carnetServiceRepository.repository.STIBMDetailsResponse
import it.lanrotor.repository.repositories.stibm.room.STIBMDetailsEntity

fun STIBMDetailsEntity.toSTIBMDetailsResponse() : STIBMDetailsResponse {
    // Arguments are positional, so their order must match the response constructor's.
    return STIBMDetailsResponse(
        standardValidityDuration,
        validityType,
        stibmZones
    )
}
