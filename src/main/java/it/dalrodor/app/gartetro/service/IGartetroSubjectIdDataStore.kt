/*
 * Contract for reading and saving the local subject ID string.
 */
package it.dalrodor.app.gartetro.service

import it.lanrotor.core.models.DatastoreResult

interface IGartetroSubjectIdDataStore {
    suspend fun getSavedSubjectID(): DatastoreResult<String>
    suspend fun saveSubjectID(subjectID: String)
}
