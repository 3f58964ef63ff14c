/*
 * Stores one subject ID string in a Preferences DataStore that is reached through a Context
 * extension property on the injected application context. The read path takes the first snapshot
 * of the data flow and replaces I/O failures with empty preferences. A missing key comes back as
 * DatastoreEmpty rather than null. Writes overwrite the same key, so a read after saveSubjectID
 * returns the latest ID, and a read before any save comes back empty.
 */
package it.dalrodor.app.gartetro.service

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import it.lanrotor.core.models.DatastoreResult
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Subject ID store backed by the Preferences DataStore file "gartetroSettings", held under the key
 * "localSubjectId".
 */
data class GartetroSubjectIdSubjectIdDataStore @Inject constructor(
    @ApplicationContext
    val context: Context
) : IGartetroSubjectIdDataStore {

    /**
     * Reads and writes share this single key, so there is only ever one saved ID.
     */
    private val subjectIdKey = stringPreferencesKey("localSubjectId")

    private val Context.dataStore by preferencesDataStore(name = "gartetroSettings")

    override suspend fun getSavedSubjectID(): DatastoreResult<String> {
        // firstOrNull takes only the current snapshot, so the call returns once instead of
        // following later updates.
        val exampleStoredValue = context.dataStore.data
            .catch { exception ->
                // A read failure is treated as an empty store
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    // Errors other than IOException reach the caller unchanged.
                    throw exception
                }
            }
            .map { preferences: Preferences ->
                preferences[subjectIdKey]
            }.firstOrNull()

        // Null covers both an absent key and a flow that ended without emitting.
        return if (exampleStoredValue != null) {
            DatastoreResult.DatastoreSuccess(exampleStoredValue)
        } else {
            DatastoreResult.DatastoreEmpty()
        }
    }

    /**
     * The edit runs as one transaction and replaces any earlier ID.
     */
    override suspend fun saveSubjectID(subjectID: String) {
        context.dataStore.edit { preferences: MutablePreferences ->
            preferences[subjectIdKey] = subjectID
        }
    }
}
