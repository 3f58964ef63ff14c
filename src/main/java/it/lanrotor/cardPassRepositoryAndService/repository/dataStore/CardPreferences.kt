/*
 * Stores and reads a single card ID string in the "cardSettings" preferences DataStore. Reading
 * takes only the first emission of the data flow and wraps it in a Resource. Writing goes through
 * an edit transaction.
 */
package it.lanrotor.cardPassRepositoryAndService.repository.dataStore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import it.lanrotor.core.models.Resource
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * One DataStore for the file "cardSettings" in the process, shared by every instance of
 * CardPreferences; two DataStores on the same file would clash.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "cardSettings")

/**
 * Saves and reads the ID of the stored card
 */
data class CardPreferences @Inject constructor(
    @ApplicationContext val context: Context
) : ICardPreferences {

    private val cardIdKey = stringPreferencesKey("cardID")

    override suspend fun getSavedCardID(): Resource<String> {
        // Yields the stored ID, or null when the key has never been written.
        val cardIdKey = context.dataStore.data
            .catch { e ->
                if (e is IOException) {
                    // A read IOException becomes empty preferences, so the lookup returns null
                    // instead of throwing.
                    emit(emptyPreferences())
                } else {
                    // Any other error propagates to the caller of getSavedCardID.
                    throw e
                }
            }
            .map { preferences ->
                preferences[cardIdKey]
            }.first()
        // Success is returned even when the value is null, so callers must check the data itself.
        return Resource.success(200, cardIdKey)
    }

    override suspend fun saveCardID(cardID: String) {
        // edit suspends until the change is written, and it overwrites any previous ID.
        context.dataStore.edit {
            it[cardIdKey] = cardID
        }
    }
}
