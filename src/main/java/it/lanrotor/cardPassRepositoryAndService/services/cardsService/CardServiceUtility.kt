/*
 * Converts repository product compatibility responses, keyed by string, into the service's
 * ProductCompatibility model, turning each optional failure code into a CardFailureType.
 */
package it.lanrotor.cardPassRepositoryAndService.services.cardsService

import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardFailureDetails
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.CardFailureType
import it.lanrotor.cardPassRepositoryAndService.services.cardsService.model.ProductCompatibility
import it.lanrotor.repository.repositories.card.models.ProductCompatibilityResponse

object CardServiceUtility {
    fun toProductCompatibilityMap(
        productCompatibilityResponseMap: Map<String, ProductCompatibilityResponse>
    ): HashMap<String, ProductCompatibility> {
        val map = HashMap<String, ProductCompatibility>()
        // Each entry is written into map under its original key, so an empty input yields an empty
        // HashMap.
        productCompatibilityResponseMap.mapValues { (key, value) ->
            map[key] = ProductCompatibility(
                value.isCompatible,
                value.failure?.let {
                    // Built only when the response carries a failure, and an unrecognized code
                    // becomes UNKNOWN.
                    CardFailureDetails(
                        cardFailureType = CardFailureType.formCode(it.code),
                        description = it.description
                    )
                }
            )
        }
        return map
    }
}
