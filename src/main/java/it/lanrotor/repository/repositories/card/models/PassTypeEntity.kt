/*
 * Lists the pass types as kept by the persistence layer, with a converter from the network-side
 * PassTypeResponse.
 */
package it.lanrotor.repository.repositories.card.models

enum class PassTypeEntity {
    TUR,
    IVL,
    IVP,
    STIBM,
    TNC,
    TIL,
    TRS;

    companion object {
        /**
         * Takes a PassTypeResponse and returns the constant of the same name. The when has no
         * else, so both enums must keep identical constant sets.
         */
        fun fromPassStatus(passTypeResponse: PassTypeResponse): PassTypeEntity {
            return when (passTypeResponse) {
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

}
