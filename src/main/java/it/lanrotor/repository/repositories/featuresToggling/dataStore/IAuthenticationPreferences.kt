/*
 * Contract for reading and writing the stored default authentication provider name, with reads
 * returning a DatastoreResult.
 */
package it.lanrotor.repository.repositories.featuresToggling.dataStore

import it.lanrotor.core.models.DatastoreResult
import java.io.Serializable

interface IAuthenticationPreferences :Serializable {
    suspend fun getDefaultProvider(): DatastoreResult<String>
    suspend fun setDefaultProvider(defaultProvider: String)
}
