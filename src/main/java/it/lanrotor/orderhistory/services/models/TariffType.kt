/*
 * Mirrors the repository tariff type as a service-level enum, one constant per repository value,
 * each carrying its own name as its string value.
 */
package it.lanrotor.orderhistory.services.models

import it.lanrotor.orderhistory.repositories.model.TariffTypeResponseBody

enum class TariffType(val value: String) {
    TICKET("TICKET"), CARNET("CARNET"), PASS("PASS"), CARD("CARD"), OTHER("OTHER");

    companion object {
        /**
         * The when has no else branch, so a new TariffTypeResponseBody constant stops this from
         * compiling until it is mapped here.
         */
        fun fromRepositoryTariffType(repositoryTariffType: TariffTypeResponseBody): TariffType {
            return when (repositoryTariffType) {
                TariffTypeResponseBody.TICKET -> TICKET
                TariffTypeResponseBody.CARNET -> CARNET
                TariffTypeResponseBody.PASS -> PASS
                TariffTypeResponseBody.CARD -> CARD
                TariffTypeResponseBody.OTHER -> OTHER
            }
        }
    }
}
