/*
 * Immutable value pairing an Int icon identifier with a device name.
 */
package it.lanrotor.trenordui.components.phonePass.models

data class PhonePassDeviceState(
    val deviceIcon: Int,
    val deviceName: String
)
