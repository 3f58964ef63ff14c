/*
 * Declares the authentication operations that AuthenticationRepository implements. Network calls
 * report through NetworkResult and token-store calls through DatastoreResult, so callers branch on
 * the result type instead of catching exceptions.
 */
package it.lanrotor.authentication.repositories

import it.lanrotor.authentication.StoredMiaAuthenticationTokens
import it.lanrotor.authentication.repositories.network.models.MIATokensResponse
import it.lanrotor.authentication.repositories.network.models.UserProfileResponseModel
import it.lanrotor.core.models.DatastoreResult
import it.lanrotor.core.models.NetworkResult
import java.io.Serializable

/**
 * Extends Serializable, so any implementation is declared Serializable too.
 */
interface IAuthenticationRepository : Serializable {
    suspend fun getMIATokens(code: String, state: String): NetworkResult<MIATokensResponse>
    suspend fun getRefreshedMIATokens(refreshToken: String): NetworkResult<MIATokensResponse>
    suspend fun getSavedMIATokens(): DatastoreResult<StoredMiaAuthenticationTokens>
    suspend fun getUserInfo(authorizationToken: String): NetworkResult<UserProfileResponseModel>
    suspend fun logoutFromAzureBE(): NetworkResult<Unit>
    suspend fun logoutFromLanrotorBE(authorizationToken: String): NetworkResult<Unit>
    suspend fun removeSavedMIATokens(): DatastoreResult<Unit>
    /**
     * expireAt is in epoch seconds, and an already elapsed value yields DatastoreError in the
     * shown implementation.
     */
    suspend fun saveMIATokens(accessToken: String, refreshToken: String, expireAt: Long): DatastoreResult<Unit>
}
