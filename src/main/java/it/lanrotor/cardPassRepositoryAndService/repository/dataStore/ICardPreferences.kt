/*
 * Contract for saving and reading back a single card ID.
 */
package it.lanrotor.cardPassRepositoryAndService.repository.dataStore

import it.lanrotor.core.models.Resource

interface ICardPreferences {

    suspend fun getSavedCardID(): Resource<String>
    suspend fun saveCardID(cardID: String)
}
