/*
 * Pairs a classified card failure type with its textual description.
 */
package it.lanrotor.cardPassRepositoryAndService.services.cardsService.model

import java.io.Serializable

data class CardFailureDetails(
    val cardFailureType: CardFailureType,
    val description: String
): Serializable
