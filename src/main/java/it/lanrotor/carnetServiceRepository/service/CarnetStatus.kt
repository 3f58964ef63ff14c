/*
 * Carnet state used by the service layer, with a conversion on each side of the data flow. from
 * maps the network response enum in, and toCarnetStatusEntity maps to the Room entity enum for
 * storage. Both whens list every constant and have no else branch.
 */
package it.lanrotor.carnetServiceRepository.service

import it.lanrotor.repository.repositories.carnet.room.CarnetStatusEntity
import it.lanrotor.carnetServiceRepository.repository.CarnetStatus as RepoCarnetStatus

/**
 * State of a carnet; one-to-one with the response enum and the stored entity enum.
 */
enum class CarnetStatus {
    READY_TO_USE,
    IN_USE,
    IN_USE_OTHER_DEVICE,
    EMPTY,
    PRINTED;

    /**
     * Adding a constant to this enum stops this when from compiling until the new constant is
     * given its entity counterpart.
     */
    fun toCarnetStatusEntity(): CarnetStatusEntity =
        when (this) {
            READY_TO_USE -> CarnetStatusEntity.READY_TO_USE
            IN_USE -> CarnetStatusEntity.IN_USE
            IN_USE_OTHER_DEVICE -> CarnetStatusEntity.IN_USE_OTHER_DEVICE
            EMPTY -> CarnetStatusEntity.EMPTY
            PRINTED -> CarnetStatusEntity.PRINTED
        }

    companion object {
        /**
         * A constant added to the response enum must be mapped here before the code compiles.
         */
        fun from(carnetStatus: RepoCarnetStatus): CarnetStatus =
            when (carnetStatus) {
                RepoCarnetStatus.READY_TO_USE -> READY_TO_USE
                RepoCarnetStatus.IN_USE -> IN_USE
                RepoCarnetStatus.IN_USE_OTHER_DEVICE -> IN_USE_OTHER_DEVICE
                RepoCarnetStatus.EMPTY -> EMPTY
                RepoCarnetStatus.PRINTED -> PRINTED
            }
    }
}
