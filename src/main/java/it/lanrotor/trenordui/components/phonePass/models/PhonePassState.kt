/*
 * Immutable snapshot combining loading flag, device, user, validity text and serial number as
 * strings.
 */
package it.lanrotor.trenordui.components.phonePass.models

data class PhonePassState(
    val isLoading: Boolean,
    val device: PhonePassDeviceState,
    val validUntil: String,
    val user: PhonePassUserState,
    val serialNumber: String,
)
