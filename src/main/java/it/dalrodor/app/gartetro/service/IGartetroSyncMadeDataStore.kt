/*
 * Contract for reading and updating the stored startup-sync boolean flag.
 */
package it.dalrodor.app.gartetro.service

import it.lanrotor.core.models.DatastoreResult

interface IGartetroSyncMadeDataStore {
    suspend fun getStartupSyncMade(): DatastoreResult<Boolean>
    suspend fun updateStartupSyncMade(value: Boolean)
}
