/*
 * Turns network responses for virtual cards and device status into service-layer models, field for
 * field.
 */
package it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.mappers

import it.lanrotor.cardPassRepositoryAndService.repository.network.models.VirtualCardResponse
import it.lanrotor.cardPassRepositoryAndService.repository.network.models.VirtualDeviceStatusResponse
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.Holder
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.VirtualCard
import it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.models.VirtualDeviceStatus

/**
 * Copies the serial number and validity end unchanged and wraps the raw holder value in a Holder.
 */
fun VirtualCardResponse.toVirtualCard(): VirtualCard {
    return VirtualCard(
        serialNumber = this.serialNumber,
        cardValidityEnd = this.cardValidityEnd,
        holder = Holder(this.holder)
    )
}

/**
 * Only the containsVirtualCards flag is carried across to the service model.
 */
fun VirtualDeviceStatusResponse.toVirtualDeviceStatus() = VirtualDeviceStatus(containsVirtualCards)
