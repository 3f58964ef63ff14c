/*
 * Carnet kind used by the service layer. from converts the network response enum into it, and
 * toTypeEntity converts it to the Room entity enum for storage, each matching constant to constant
 * by name.
 */
package it.lanrotor.carnetServiceRepository.service

import it.lanrotor.repository.repositories.carnet.room.CarnetTypeEntity
import it.lanrotor.carnetServiceRepository.repository.CarnetType as RepoCarnetType

/**
 * Kind of carnet; one-to-one with the response enum and the stored entity enum.
 */
enum class CarnetType {
    TUR,
    MXP,
    MXP_30DAYS,
    TRS,
    TIL,
    STIBM,
    IVOL,
    /**
     * UNKNOWN passes through both mappings unchanged, like every other constant, so it is stored
     * as UNKNOWN as well.
     */
    UNKNOWN;

    /**
     * This when has no else branch, so a constant added here must be mapped to an entity value
     * first.
     */
    fun toTypeEntity(): CarnetTypeEntity =
        when (this) {
            TUR -> CarnetTypeEntity.TUR
            MXP -> CarnetTypeEntity.MXP
            MXP_30DAYS -> CarnetTypeEntity.MXP_30DAYS
            TRS -> CarnetTypeEntity.TRS
            TIL -> CarnetTypeEntity.TIL
            STIBM -> CarnetTypeEntity.STIBM
            IVOL -> CarnetTypeEntity.IVOL
            UNKNOWN -> CarnetTypeEntity.UNKNOWN
        }

    companion object {
        /**
         * This when has no else branch, so a constant added to the response enum breaks
         * compilation until it is mapped here.
         */
        fun from(carnetType: RepoCarnetType): CarnetType =
            when (carnetType) {
                RepoCarnetType.TUR -> TUR
                RepoCarnetType.MXP -> MXP
                RepoCarnetType.MXP_30DAYS -> MXP_30DAYS
                RepoCarnetType.TRS -> TRS
                RepoCarnetType.TIL -> TIL
                RepoCarnetType.STIBM -> STIBM
                RepoCarnetType.IVOL -> IVOL
                RepoCarnetType.UNKNOWN -> UNKNOWN
            }
    }
}
