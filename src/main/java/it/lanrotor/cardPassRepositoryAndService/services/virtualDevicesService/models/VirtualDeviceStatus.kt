/*
 * Service-level device status, reduced to one flag for whether virtual cards are present.
 */
package it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.models

data class VirtualDeviceStatus(
    val containsVirtualCards: Boolean
)
