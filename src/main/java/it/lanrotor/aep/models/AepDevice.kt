/*
 * Device record of ID, user, token count and last connection time, built directly or by copying
 * fields from a VtsDevice.
 */
package it.lanrotor.aep.models

import it.obsanix.vts.sdk.domain.VtsDevice

data class AepDevice(
    val deviceUID: Long,
    val userId: Int,
    val vTokenCount: Int,
    val lastConnectionDateTime: String?
) {
    constructor(vtsDevice: VtsDevice) : this(
        vtsDevice.deviceUID,
        vtsDevice.userId,
        vtsDevice.getvTokenCount(),
        vtsDevice.lastConnectionDateTime
    )
}
