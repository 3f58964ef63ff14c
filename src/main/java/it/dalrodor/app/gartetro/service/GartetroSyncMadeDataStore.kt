/*
 * Stores and reads one boolean flag that records whether the startup sync has run, in a
 * Preferences DataStore named "gartetroSync". A read takes the first snapshot and maps the flag to
 * DatastoreSuccess, or to DatastoreEmpty when the flag is unset. A write replaces the flag in a
 * single edit.
 */
package it.dalrodor.app.gartetro.service

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import it.lanrotor.core.models.DatastoreResult
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class GartetroSyncMadeDataStore @Inject constructor(
    @ApplicationContext val context: Context,
) : IGartetroSyncMadeDataStore {

    private val startupSyncMadeKey = booleanPreferencesKey("startupSyncMade")

    /**
     * The preferences file "gartetroSync" holds only the startup sync flag.
     */
    private val Context.dataStore by preferencesDataStore(name = "gartetroSync")

    override suspend fun getStartupSyncMade(): DatastoreResult<Boolean> =
        context.dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    // An I/O read error becomes an empty snapshot, so the lookup yields null and
                    // the caller gets DatastoreEmpty instead of an exception.
                    emit(emptyPreferences())
                } else {
                    // Any other exception reaches the caller.
                    throw exception
                }
            }
            .map { preferences -> preferences[startupSyncMadeKey] }
            .firstOrNull()
            ?.let { synced ->
                DatastoreResult.DatastoreSuccess(synced)
            } ?: DatastoreResult.DatastoreEmpty()

    /**
     * Suspends until the edit is written, so a later read returns DatastoreSuccess with this
     * value.
     */
    override suspend fun updateStartupSyncMade(synced: Boolean) {
        context.dataStore.edit { preferences ->
            preferences[startupSyncMadeKey] = synced
        }
    }
}
