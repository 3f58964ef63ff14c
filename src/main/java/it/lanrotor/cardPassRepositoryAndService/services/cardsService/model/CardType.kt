/*
 * Mirrors the repository card type as a serializable service enum.
 */
package it.lanrotor.cardPassRepositoryAndService.services.cardsService.model

import it.lanrotor.repository.repositories.card.models.CardType as RepositoryCardType

import java.io.Serializable

enum class CardType: Serializable {
    PHYSICAL,
    VIRTUAL;

    companion object {
        /**
         * The when expression must cover every repository constant, so a new one fails compilation
         * here until mapped.
         */
        fun from(cardType: RepositoryCardType): CardType = when(cardType) {
            RepositoryCardType.VIRTUAL -> VIRTUAL
            RepositoryCardType.PHYSICAL -> PHYSICAL
        }
    }
}
