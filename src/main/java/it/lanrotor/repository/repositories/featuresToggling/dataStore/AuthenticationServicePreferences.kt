/*
 * Persists the default authentication provider name as one string in a Preferences DataStore file.
 * Reads take the first emission of the data flow, turn a read IOException into empty preferences,
 * and wrap the result as success or empty. Writes replace the stored string atomically through
 * edit.
 */
package it.lanrotor.repository.repositories.featuresToggling.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The top-level delegate creates the DataStore for this file name once per process. A second
 * DataStore active on the same file would fail.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "authenticationServiceSettings"
)

internal data class AuthenticationServicePreferences @Inject constructor(
   @ApplicationContext
    val context: Context
): IAuthenticationPreferences {

    private val authenticationServicePreferencesKey = stringPreferencesKey("defaultProvider")

    override suspend fun getDefaultProvider(): DatastoreResult<String> {
        val newValue =  context.dataStore
            .data
            .catch { exception ->
                if (exception is IOException) {
                    // A read failure is treated as nothing stored, so getDefaultProvider returns
                    // DatastoreEmpty instead of throwing. Other exceptions still propagate.
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                preferences[authenticationServicePreferencesKey]
            }.first()

        return if(newValue != null) {
           DatastoreResult.DatastoreSuccess(newValue)
        }else {
            DatastoreResult.DatastoreEmpty()
        }
    }

    override suspend fun setDefaultProvider(defaultProvider: String) {
        context.dataStore.edit {preferences->
            preferences[authenticationServicePreferencesKey] = defaultProvider
        }
    }
}
