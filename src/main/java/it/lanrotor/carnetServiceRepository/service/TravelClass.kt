/*
 * Service travel class with exhaustive one-to-one conversions to the ticket response enum and from
 * the repository enum, so each constant keeps its name in both directions.
 */
package it.lanrotor.carnetServiceRepository.service

import it.lanrotor.repository.repositories.ticket.repository.models.TravelClassResponseBody
import it.lanrotor.carnetServiceRepository.repository.TravelClass as RepoTravelClass

enum class TravelClass {
    FIRST,
    SECOND,
    UNIQUE;

    fun toTravelClassEntity(): TravelClassResponseBody =
        when (this) {
            FIRST -> TravelClassResponseBody.FIRST
            SECOND -> TravelClassResponseBody.SECOND
            UNIQUE -> TravelClassResponseBody.UNIQUE
        }

    companion object {
        /**
         * Because this when is exhaustive, adding a constant to the repository enum stops
         * compilation until it is mapped here.
         */
        fun from(repoTravelClass: RepoTravelClass): TravelClass =
            when (repoTravelClass) {
                RepoTravelClass.FIRST -> FIRST
                RepoTravelClass.SECOND -> SECOND
                RepoTravelClass.UNIQUE -> UNIQUE
            }
    }
}
