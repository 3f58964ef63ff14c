/*
 * Maps a zone code string to STIBMZoneCodeResponse without regard to case: "MI3A" and "mi3a" both
 * give MI3a, while an unlisted code such as "mi2" yields null instead of throwing.
 */
package it.lanrotor.catalogue.repositories.mappers

import it.lanrotor.catalogue.repositories.models.STIBMZoneCodeResponse

fun String.parseSTIBMZoneCodeResponse(): STIBMZoneCodeResponse? {
    return when (lowercase()) {
        "mi1" -> STIBMZoneCodeResponse.MI1
        "mi3a" -> STIBMZoneCodeResponse.MI3a
        "mi3b" -> STIBMZoneCodeResponse.MI3b
        "mi4" -> STIBMZoneCodeResponse.MI4
        "mi5" -> STIBMZoneCodeResponse.MI5
        "mi6" -> STIBMZoneCodeResponse.MI6
        "mi7" -> STIBMZoneCodeResponse.MI7
        "mi8" -> STIBMZoneCodeResponse.MI8
        "mi9" -> STIBMZoneCodeResponse.MI9
        else -> null
    }
}
