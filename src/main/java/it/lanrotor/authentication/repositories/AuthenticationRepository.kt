/*
 * Implements the authentication repository by wrapping each REST call and token-store operation in
 * a try block and turning the outcome into a result object instead of throwing. Network calls
 * become NetworkSuccess with the body, NetworkError with the HTTP code, or NetworkException for
 * anything thrown. Store calls map the same way onto DatastoreResult. Token exchange and refresh
 * both yield MIATokensResponse, which callers can persist through saveMIATokens, read back with
 * getSavedMIATokens and clear with removeSavedMIATokens. The class keeps no state of its own; all
 * persistence sits in the injected store.
 */
package it.lanrotor.authentication.repositories

import it.lanrotor.authentication.StoredMiaAuthenticationTokens
import it.lanrotor.authentication.repositories.datastore.IMiaAuthenticationTokens
import it.lanrotor.authentication.repositories.network.AuthenticationRestInterface
import it.lanrotor.authentication.repositories.network.models.MIARefreshTokensRequestBody
import it.lanrotor.authentication.repositories.network.models.MIATokensRequestBody
import it.lanrotor.authentication.repositories.network.models.MIATokensResponse
import it.lanrotor.authentication.repositories.network.models.UserProfileResponseModel
import it.lanrotor.core.models.DatastoreResult
import it.lanrotor.core.models.NetworkResult
import javax.inject.Inject

class AuthenticationRepository @Inject constructor(
    private val authenticationRestInterface: AuthenticationRestInterface,
    private val miaAuthenticationTokensStore: IMiaAuthenticationTokens,
) : IAuthenticationRepository {
    override suspend fun getMIATokens(code: String, state: String): NetworkResult<MIATokensResponse> {
        return try {
            val requestBody = MIATokensRequestBody(code, state)
            val response = authenticationRestInterface.getMiaTokens(requestBody)
            // A 2xx response with a null body throws at the non-null assertion, and the catch
            // below reports it as NetworkException rather than NetworkError. Failures here carry a
            // null message, unlike getUserInfo and the logout calls.
            if (response.isSuccessful) {
                NetworkResult.NetworkSuccess(response.body()!!)
            } else NetworkResult.NetworkError(response.code(), null)
        } catch (ex: Exception) {
            NetworkResult.NetworkException(ex)
        }
    }

    /**
     * Uses the same mapping as getMIATokens, with only the refresh token sent in the request body.
     */
    override suspend fun getRefreshedMIATokens(refreshToken: String): NetworkResult<MIATokensResponse> {
        return try {
            val requestBody = MIARefreshTokensRequestBody(refreshToken)
            val response = authenticationRestInterface.refreshMiaTokens(requestBody)
            if (response.isSuccessful) NetworkResult.NetworkSuccess(response.body()!!)
            else NetworkResult.NetworkError(response.code(), null)
        } catch (ex: Exception) {
            NetworkResult.NetworkException(ex)
        }
    }

    override suspend fun getSavedMIATokens(): DatastoreResult<StoredMiaAuthenticationTokens> {
        return try {
            val tokens = miaAuthenticationTokensStore.fetchMiaAuthenticationTokensState()
            // Both tokens must be non-blank, so a store holding an access token but a blank
            // refresh token is reported as DatastoreEmpty, not as a success.
            if (tokens.accessToken.isNotBlank() && tokens.refreshToken.isNotBlank())
                DatastoreResult.DatastoreSuccess(tokens)
            else DatastoreResult.DatastoreEmpty()
        } catch (ex: Exception) {
            DatastoreResult.DatastoreException(ex)
        }
    }

    override suspend fun getUserInfo(authorizationToken: String): NetworkResult<UserProfileResponseModel> {
        return try {
            val response = authenticationRestInterface.getUserInfo(authorizationToken)
            if (response.isSuccessful) NetworkResult.NetworkSuccess(response.body()!!)
            else NetworkResult.NetworkError(response.code(), response.message())
        } catch (ex: Exception) {
            NetworkResult.NetworkException(ex)
        }
    }

    /**
     * Sends no token of its own, unlike logoutFromLanrotorBE.
     */
    override suspend fun logoutFromAzureBE(): NetworkResult<Unit> {
        return try {
            val response = authenticationRestInterface.logoutFromAzureBE()
            if (response.isSuccessful) NetworkResult.NetworkSuccess(Unit)
            else NetworkResult.NetworkError(response.code(), response.message())
        } catch (ex: Exception) {
            NetworkResult.NetworkException(ex)
        }
    }

    override suspend fun logoutFromLanrotorBE(authorizationToken: String): NetworkResult<Unit> {
        return try {
            val response = authenticationRestInterface.logoutFromLanrotorBE(authorizationToken)
            if (response.isSuccessful) NetworkResult.NetworkSuccess(Unit)
            else NetworkResult.NetworkError(response.code(), response.message())
        } catch (ex: Exception) {
            NetworkResult.NetworkException(ex)
        }
    }

    override suspend fun removeSavedMIATokens(): DatastoreResult<Unit> {
        return try {
            // Any exception from resetting the store is returned rather than thrown.
            miaAuthenticationTokensStore.resetState()
            DatastoreResult.DatastoreSuccess(Unit)
        } catch (ex: Exception) {
            DatastoreResult.DatastoreException(ex)
        }
    }

    override suspend fun saveMIATokens(accessToken: String, refreshToken: String, expireAt: Long): DatastoreResult<Unit> {
        return try {
            // expireAt is compared in epoch seconds
            val expirationTimestampQuantity = System.currentTimeMillis() / 1000
            // The comparison is strict: with the current time at 1000, an expireAt of 999 is
            // rejected while an expireAt of 1000 is still saved.
            if (expirationTimestampQuantity > expireAt)
                DatastoreResult.DatastoreError(123, "Access token already elapsed")
            else {
                // The store is written only when the token has not yet expired, so a rejected call
                // never reaches the store.
                miaAuthenticationTokensStore.updateMIATokens(accessToken, refreshToken, expireAt)
                DatastoreResult.DatastoreSuccess(Unit)
            }
        } catch (ex: Exception) {
            DatastoreResult.DatastoreException(ex)
        }
    }
}
