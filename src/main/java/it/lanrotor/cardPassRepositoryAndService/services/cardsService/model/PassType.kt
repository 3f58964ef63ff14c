/*
 * Lists the service-side pass types and converts repository pass types into them by matching names
 * one to one.
 */
package it.lanrotor.cardPassRepositoryAndService.services.cardsService.model

import it.lanrotor.repository.repositories.card.models.PassTypeResponse
import java.io.Serializable

enum class PassType : Serializable {
    TUR,
    IVL,
    IVP,
    STIBM,
    TNC,
    TIL,
    TRS,
    ;

    companion object {
        /**
         * The when has no else branch, so it must cover every PassTypeResponse value, and a new
         * value there needs a case here to compile.
         */
        fun fromRepositoryPassType(passTypeResponse: PassTypeResponse) = when (passTypeResponse) {
            PassTypeResponse.TUR -> TUR
            PassTypeResponse.IVL -> IVL
            PassTypeResponse.IVP -> IVP
            PassTypeResponse.STIBM -> STIBM
            PassTypeResponse.TNC -> TNC
            PassTypeResponse.TIL -> TIL
            PassTypeResponse.TRS -> TRS
        }
    }
}
