/*
 * Converts the service-layer CardType into the repository layer's CardType of the same name.
 */
package it.lanrotor.cardPassRepositoryAndService.services.virtualDevicesService.mappers

import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardType

/**
 * The when is exhaustive, so a new constant stops compilation until mapped.
 */
fun CardType.toRepositoryCardType() = when(this) {
    CardType.PHYSICAL -> it.lanrotor.repository.repositories.card.models.CardType.PHYSICAL
    CardType.VIRTUAL -> it.lanrotor.repository.repositories.card.models.CardType.VIRTUAL
}
