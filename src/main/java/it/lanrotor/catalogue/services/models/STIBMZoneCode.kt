/*
 * Service-side STIBM zones produced by parseSTIBMZone and toSTIBMZoneCode; no MI2 exists.
 */
package it.lanrotor.catalogue.services.models

import java.io.Serializable

enum class STIBMZoneCode : Serializable {
    MI1,
    MI3,
    MI4,
    MI5,
    MI6,
    MI7,
    MI8,
    MI9
}
