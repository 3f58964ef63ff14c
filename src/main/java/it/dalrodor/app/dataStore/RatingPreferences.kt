/*
 * Stores three rating-dialog settings in a Preferences DataStore file named "ratingSettings": the
 * last rating time, whether the feedback dialog was shown, and a never-show flag. Each setter
 * writes one key in its own edit call, and each getter reads one key from the current snapshot and
 * wraps it in a Resource.
 */
package it.dalrodor.app.dataStore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import it.lanrotor.core.models.Resource
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
data class RatingPreferences @Inject constructor(
    @ApplicationContext val context: Context
) : IRatingPreferences {
    /**
     * Declared as an extension on Context inside the class, so it is reached only through the
     * injected application context.
     */
    val Context.dataStore by preferencesDataStore("ratingSettings")
    private val lastRatingDateKey = longPreferencesKey("lastRatingDate")
    private val feedbackDialogShownKey = booleanPreferencesKey("hasFeedbackDialogAlreadyBeenShown")
    private val neverShowRatingDialogKey = booleanPreferencesKey("neverShowRatingDialog")

    override suspend fun getLastRatingDate(): Resource<Long?> {
        // An IOException while reading falls back to empty preferences, so the key reads as absent
        // instead of failing; other exceptions still propagate. first() returns the current
        // snapshot and stops collecting.
        val prefs = context.dataStore.data
            .catch { e -> if (e is IOException) emit(emptyPreferences()) else throw e }
            .map { it[lastRatingDateKey] }
            .first()
        // Holds null when no rating date was ever saved.
        return Resource.success(200, prefs)
    }

    override suspend fun setLastRatingDate(value: Long) {
        // edit suspends until the change is written.
        context.dataStore.edit { prefs ->
            prefs[lastRatingDateKey] = value
        }
    }

    override suspend fun setHasFeedbackDialogAlreadyBeenShown(value: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[feedbackDialogShownKey] = value
        }
    }

    override suspend fun getHasFeedbackDialogAlreadyBeenShown(): Resource<Boolean> {
        val prefs = context.dataStore.data
            .catch { e -> if (e is IOException) emit(emptyPreferences()) else throw e }
            .map { it[feedbackDialogShownKey] }
            .first()
        // A missing key, including after the IOException fallback, reports false.
        return Resource.success(200, prefs ?: false)
    }

    override suspend fun setNeverShowRatingDialog(value: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[neverShowRatingDialogKey] = value
        }
    }

    override suspend fun getNeverShowRatingDialog(): Resource<Boolean> {
        val prefs = context.dataStore.data
            .catch { e -> if (e is IOException) emit(emptyPreferences()) else throw e }
            .map { it[neverShowRatingDialogKey] }
            .first()
        return Resource.success(200, prefs)
    }
}
