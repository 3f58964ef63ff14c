/*
 * Declares the remote consent operations. Each write path hands its result back through a callback
 * that takes an IAB string and an expiration, not through a return value.
 */
package it.dalrodor.app.gartetro.service

import com.gartetro.iab.internal.data.UserPreferences
import it.dalrodor.app.gartetro.service.models.GartetroLocalPreference
import it.dalrodor.app.gartetro.service.models.GartetroSubjectInfo

interface IGartetroService {
    suspend fun getGuestRemotePreferences(): String?
    suspend fun saveNewConsentOnRemote(
        subjectInfo: GartetroSubjectInfo?,
        preferences: GartetroLocalPreference,
        savePreferences: (iab: String, expiration: Long) -> Unit
    )

    suspend fun onPreferencesChanged(
        preferences: UserPreferences,
        saveConsent: (iab: String, expiration: Long) -> Unit
    )

    /**
     * The caller supplies local preferences and the consent check as lambdas, so they are read on
     * demand.
     */
    suspend fun checkForRemote(
        subjectInfo: GartetroSubjectInfo?,
        getPreferences: () -> String,
        savePreferences: (iab: String, expiration: Long) -> Unit,
        shouldAskConsent: () -> Boolean
    )
}
