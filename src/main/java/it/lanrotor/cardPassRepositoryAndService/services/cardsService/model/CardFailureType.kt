/*
 * Lists card failure reasons, each tied to a numeric code, and looks one up by code.
 */
package it.lanrotor.cardPassRepositoryAndService.services.cardsService.model

import java.io.Serializable

enum class CardFailureType(val code: Int): Serializable {
    UNKNOWN(-1),
    EXPIRED_PASS_CARD(4),
    PASS_CARD_CLOSE_EXPIRATION(5),
    INVALID_PASS_CARD_STATUS(6),
    TARIFF_INCOMPATIBILITY_WITH_HOLDER_PROFILE_ID(7),
    TARIFF_INCOMPATIBILITY_WITH_PROFILE_VALIDITY(8),
    TARIFF_INCOMPATIBILITY_WITH_EXISTING_CONTRACT(9),
    EXISTING_PASS_IN_WHITE_LIST(10),
    TARIFF_INCOMPATIBILITY_WITH_ACTIVE_CONTRACT(11);

    companion object {
        /**
         * Built once from values(), and a repeated code would keep only the last constant.
         */
        private val map = values().associateBy { it.code }
        /**
         * Any code not listed, such as 3, falls back to UNKNOWN.
         */
        fun formCode(type: Int) = map[type] ?: UNKNOWN
    }
}
