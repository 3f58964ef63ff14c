/*
 * Reconciles a user's consent choices between a locally stored JSON preference, a remote subject
 * record that is read and created through the repository, and the analytics tracking switch. The
 * subject is the signed-in subject id or, failing that, a guest id held in a datastore, which may
 * be overwritten with the id returned by the remote create call. checkForRemote decides which side
 * wins, getGuestRemotePreferences only reads the remote side, and onPreferencesChanged builds a
 * local preference from new user choices and pushes it through saveNewConsentOnRemote. Rate-limit
 * (429) failures are reported to analytics and end the current flow early.
 */
package it.dalrodor.app.gartetro.service

import com.google.gson.Gson
import com.gartetro.iab.internal.data.UserPreferences

import it.dalrodor.app.gartetro.repository.IGartetroRepository
import it.dalrodor.app.gartetro.repository.models.GartetroConsentRequestBody
import it.dalrodor.app.gartetro.repository.models.GartetroConsentSubjectRequestBody
import it.dalrodor.app.gartetro.repository.models.GartetroPreferencesRequestBody
import it.dalrodor.app.gartetro.repository.models.GartetroSubjectResponseBody
import it.dalrodor.app.gartetro.service.models.GartetroLocalPreference
import it.dalrodor.app.gartetro.service.models.GartetroPurposes
import it.dalrodor.app.gartetro.service.models.GartetroSubjectInfo
import it.lanrotor.analytics.IAnalytics
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.authentication.services.models.AuthenticationServiceResult
import it.lanrotor.core.models.DatastoreResult
import it.lanrotor.core.models.NetworkResult

import java.util.Date

import javax.inject.Inject

/**
 * This class keeps the Gartetro consent in step between the local preference store, the remote
 * subject record and analytics tracking. The tracking flag always follows purpose 4 of whichever
 * preferences are applied.
 */
class GartetroService @Inject constructor(
    private val repository: IGartetroRepository,
    private val subjectIdDataStore: IGartetroSubjectIdDataStore,
    private val analytics: IAnalytics,
    private val authenticationService: IAuthenticationService
) : IGartetroService {

    /**
     * Returns the stored guest subject id, or null when the datastore read does not succeed;
     * callers treat null as having no guest identity.
     */
    private suspend fun getGuestSubjectId(): String? {
        val dataStoreResult = subjectIdDataStore.getSavedSubjectID()
        return if (dataStoreResult is DatastoreResult.DatastoreSuccess)
            dataStoreResult.data
        else null
    }

    /**
     * Method to handle the situation where Gartetro returns a limit response error (429)
     */
    private fun handleCreationLimitError(result: NetworkResult<*>): Boolean {
        // Returns true only for a NetworkError whose code is 429, after reporting its message
        // (empty when null) as a creation-limit event; every other result, success included, gives
        // false and sends nothing.
        if (result is NetworkResult.NetworkError) {
            if (result.code == 429) {
                analytics.sendGartetroCreationLimitError(result.message ?: "")
                return true
            }
        }
        return false
    }

    /**
     * Method to handle the situation where Gartetro returns a limit response error (429)
     */
    private fun handleRetrieveLimitError(result: NetworkResult<*>): Boolean {
        // Same 429 check as for creation, but the failure is reported as a retrieve-limit event,
        // so the two limits can be told apart in analytics.
        if (result is NetworkResult.NetworkError) {
            if (result.code == 429) {
                analytics.sendGartetroRetrieveLimitError(result.message ?: "")
                return true
            }
        }
        return false
    }
    /**
     * Decides which side wins when both a local and a remote consent exist, so it is only called
     * after a successful remote read. Each branch sets tracking from the winning purpose 4 before
     * writing anywhere.
     */
    private suspend fun handleRemoteAndLocalPreferences(subjectId: String,
        subjectInfo:GartetroSubjectInfo?,
        savePreferences: (String, Long) -> Unit,
        remotePreferences: GartetroSubjectResponseBody,
        localPreferences:GartetroLocalPreference
    ) {
        // Ties go to the local copy. For example, local 10:05 against remote 10:00, or both
        // stamped with the same time, re-sends the local choices; only a strictly newer remote,
        // such as 10:10, is copied down.
        if(
            localPreferences.timestamp.after(remotePreferences.timestamp)
            ||
            localPreferences.timestamp == remotePreferences.timestamp
         ) {
            analytics.enableTracking(localPreferences.purposes.fourth)

            //Send Local Consent to Gartetro
            val requestBody = GartetroConsentRequestBody(
                GartetroConsentSubjectRequestBody(
                    subjectId = subjectId,
                    email = subjectInfo?.email ?:"",
                    firstName=subjectInfo?.firstName ?: "",
                    lastName=subjectInfo?.lastName ?: "",
                    phones = listOf(),
                    unregistered = false,
                ),
                GartetroPreferencesRequestBody(
                    first = localPreferences.purposes.first,
                    fourth = localPreferences.purposes.fourth
                )
            )
            // A failed create leaves the remote copy as it was; a 429 is reported, and other
            // errors are dropped silently.
            val result =repository.createConsent(requestBody)
            if (result is NetworkResult.NetworkSuccess) {
                val tempId = result.data.subjectId
                // Gartetro may answer with a subject id different from the one sent. The returned
                // id is stored only when it differs, so an unchanged id causes no datastore write.
                if (tempId!=subjectId) {
                    subjectIdDataStore.saveSubjectID(tempId)
                }
            }else{
                if (handleCreationLimitError(result)) return
            }
        }else{
            // Remote wins: its timestamp goes into the JSON and, as milliseconds, into the second
            // argument of savePreferences.
            analytics.enableTracking(remotePreferences.preferences.fourth.value)
            //Save Remote Consent to Local DataStore
            savePreferences(Gson().toJson(GartetroLocalPreference(
                timestamp = remotePreferences.timestamp,
                purposes = GartetroPurposes(
                    first = remotePreferences.preferences.first.value,
                    fourth = remotePreferences.preferences.fourth.value
                ),
                vendors = "71672676".toInt(),
                expectedCall = true,
            )),
                remotePreferences.timestamp.time
            )
        }

    }

    /**
     * Method executed to check if there's an Gartetro consent saved on the remote server.
     * If not, creates a new consent reflecting the user choices on the local preference
     * */
    override suspend fun checkForRemote(
        subjectInfo:GartetroSubjectInfo?,
        getPreferences:() -> String,
        savePreferences: (String, Long) -> Unit,
        shouldAskConsent: () -> Boolean
    ) {
        // Null or empty JSON means no local preference exists yet; anything else is parsed with
        // Gson, so the stored string must match the GartetroLocalPreference shape.
        val localJson = getPreferences()
        val localPreferences = if(localJson.isNullOrEmpty()) null else Gson().fromJson(localJson, GartetroLocalPreference::class.java)

        val guestSubjectId = getGuestSubjectId()
        // The signed-in id takes precedence over the guest id; with neither, the method returns
        // before reading, writing or tracking anything.
        val subjectId = subjectInfo?.id?.toString() ?: guestSubjectId ?: return
        //If consent is not to be asked, remote preferences are reconciled with the local ones
        val skipConsentRequest = !shouldAskConsent()
        // A successful read always ends the method. The local-creation path further down is
        // reached only after a failed read that is not a 429.
        val server = repository.getRemoteSubjectBySubjectId(subjectId)
        if(server is NetworkResult.NetworkSuccess){
            val remotePreferences = server.data
            // Local data is used only when consent is not going to be asked. If the prompt is due,
            // or no local copy exists, the remote record simply replaces the local one.
            if(skipConsentRequest && localPreferences != null){
                //Handle Server Consent Based on Local Backup
                handleRemoteAndLocalPreferences(
                    subjectInfo = subjectInfo,
                    subjectId = subjectId,
                    savePreferences = savePreferences,
                    remotePreferences = remotePreferences,
                    localPreferences = localPreferences!!
                )
            } else {
                //Send Server Consent to Local Store
                analytics.enableTracking(remotePreferences.preferences.fourth.value)
                // The vendors value is the same fixed constant used for every preference this
                // class builds, and expectedCall is always set to true.
                savePreferences(Gson().toJson(GartetroLocalPreference(
                    timestamp = remotePreferences.timestamp,
                    purposes = GartetroPurposes(
                        first = remotePreferences.preferences.first.value,
                        fourth = remotePreferences.preferences.fourth.value
                    ),
                    vendors = "71672676".toInt(),
                    expectedCall = true,
                )),
                    remotePreferences.timestamp.time
                )
            }
            return
        }
        else{
            if(handleRetrieveLimitError(server)) return
        }
        //If no remote consent exists, local preferences are used to create a new one
        if(localPreferences!=null && skipConsentRequest){
            analytics.enableTracking(localPreferences.purposes.fourth)

            //Send Local Consent to Gartetro

            val requestBody = GartetroConsentRequestBody(
                GartetroConsentSubjectRequestBody(
                    subjectId = subjectId,
                    email = subjectInfo?.email ?:"",
                    firstName=subjectInfo?.firstName ?: "",
                    lastName=subjectInfo?.lastName ?: "",
                    phones = listOf(),
                    unregistered = false,
                ),
                GartetroPreferencesRequestBody(
                    first = localPreferences.purposes.first,
                    fourth = localPreferences.purposes.fourth
                )
            )
            val result =repository.createConsent(requestBody)
            if (result is NetworkResult.NetworkSuccess) {
                val tempId = result.data.subjectId
                // The returned id is compared with the guest id, not with subjectId. For a
                // signed-in subject, it is therefore stored whenever it differs from the guest id,
                // including when no guest id is stored.
                if (tempId!=guestSubjectId) {
                    subjectIdDataStore.saveSubjectID(tempId)
                }
            }
            else{
                // The Boolean result is not needed here because this is the last step on either
                // outcome.
                handleCreationLimitError(result)
            }
        }
    }

    /**
     * Reads the guest subject's remote record and returns it as local-preference JSON without
     * saving it; tracking is still updated on a successful read.
     */
    override suspend fun getGuestRemotePreferences(): String? {
        val subjectId = getGuestSubjectId()
        subjectId?:return null
        // Stays null when no guest id is stored or when the read fails for any reason, 429
        // included.
        var json: String? = null
        val server = repository.getRemoteSubjectBySubjectId(subjectId)
        if(server is NetworkResult.NetworkSuccess){
            val remotePreferences = server.data
            //Save Remote Consent to Local DataStore
            analytics.enableTracking(remotePreferences.preferences.fourth.value)
            json = Gson().toJson(GartetroLocalPreference(
                timestamp = remotePreferences.timestamp,
                purposes = GartetroPurposes(
                    first = remotePreferences.preferences.first.value,
                    fourth = remotePreferences.preferences.fourth.value
                ),
                vendors = "71672676".toInt(),
                expectedCall = true,
            ))
        }
        else{
            handleRetrieveLimitError(server)
        }
        return json
    }

    override suspend fun onPreferencesChanged(
        preferences: UserPreferences,
        saveConsent: (String, Long) -> Unit
    ) {
        val result = authenticationService.getUserInfo()
        val profile = if (result is AuthenticationServiceResult.AuthenticationServiceSuccess) result.data else null
        val profileResult = authenticationService.getUserInfo()
        val profileModel = (profileResult as? AuthenticationServiceResult.AuthenticationServiceSuccess)?.data
        val id = profileModel?.metadata?.legacySSOUserId
        // The profile supplies the email and names, and the legacy SSO id from its metadata
        // becomes the subject id. Without both a profile and that id, subjectInfo is null and the
        // consent is sent under the guest identity.
        val subjectInfo = if(id!=null && profile!=null) GartetroSubjectInfo(
            id = id,
            email = profile.email,
            firstName = profile.metadata!!.firstName,
            lastName = profile.metadata!!.lastName
        ) else null
        // The purposes map must hold Boolean values under the keys "1" and "4"; a missing key or a
        // non-Boolean value throws here, before any request is made.
        val localPreference = GartetroLocalPreference(
            timestamp = Date(preferences.timestamp),
            vendors = "71672676".toInt(),
            purposes = GartetroPurposes(
                first = preferences.purposes["1"]!! as Boolean,
                fourth = preferences.purposes["4"]!! as Boolean,
            ),
            expectedCall = true
        )
        // The remote write completes before tracking is switched, so tracking still follows
        // purpose 4 even when the write hits the rate limit.
        saveNewConsentOnRemote(
            subjectInfo = subjectInfo,
            preferences = localPreference,
            savePreferences=saveConsent
        )
        analytics.enableTracking(preferences.purposes["4"] as Boolean?: false)
    }

    override suspend fun saveNewConsentOnRemote(
        subjectInfo: GartetroSubjectInfo?,
        preferences: GartetroLocalPreference,
        savePreferences: (String, Long) -> Unit
    ) {
        // subjectId is null when there is neither a signed-in id nor a stored guest id; the
        // request is still sent with that null id.
        val guestSubjectId = getGuestSubjectId()
        val subjectId = subjectInfo?.id?.toString() ?: guestSubjectId
        val request = GartetroConsentRequestBody(
            subject = GartetroConsentSubjectRequestBody(
                subjectId = subjectId,
                email = subjectInfo?.email ?: "",
                firstName=subjectInfo?.firstName  ?: "",
                lastName=subjectInfo?.lastName  ?: "",
                phones = listOf(),
                unregistered = false,
            ),
            GartetroPreferencesRequestBody(
                first = preferences.purposes.first,
                fourth = preferences.purposes.fourth
            )
        )
        val result = repository.createConsent(request)
        // On a 429 nothing further happens, so no id is stored.
        if(handleCreationLimitError(result)) return
        // The returned id is stored only when no id was sent, so an existing guest or signed-in id
        // is never overwritten here. For example, a first-time guest receives its id from this
        // response.
        if(subjectId!=null) return
        if (result is NetworkResult.NetworkSuccess) {
            val tempId = result.data.subjectId
            subjectIdDataStore.saveSubjectID(tempId)
        }
    }

}
