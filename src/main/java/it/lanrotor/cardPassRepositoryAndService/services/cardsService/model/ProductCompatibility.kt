/*
 * Pairs a compatibility flag with optional failure details as a Serializable value.
 */
package it.lanrotor.cardPassRepositoryAndService.services.cardsService.model

import java.io.Serializable

data class ProductCompatibility(
    val isCompatible: Boolean,
    val failure: CardFailureDetails?
) : Serializable
