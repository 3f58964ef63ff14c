/*
 * Order categories, each with a lowercase string value, mapped one-to-one from tariff types.
 */
package it.lanrotor.orderhistory.viewmodels.models

import it.lanrotor.orderhistory.services.models.TariffType

enum class OrderCategoryEnum(val value: String) {
    TICKET("ticket"),
    CARNET("carnet"),
    PASS("pass"),
    CARD("card"),
    OTHER("other");

    companion object{
        fun fromTariffType(tariffType: TariffType): OrderCategoryEnum {
            // The when has no else branch, so a new TariffType constant stops this compiling until
            // it is mapped.
            return when (tariffType) {
                TariffType.CARNET -> CARNET
                TariffType.PASS -> PASS
                TariffType.CARD -> CARD
                TariffType.TICKET -> TICKET
                TariffType.OTHER -> OTHER
            }
        }
    }
}
