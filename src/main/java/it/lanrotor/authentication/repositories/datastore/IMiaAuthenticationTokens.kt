/*
 * Defines how MIA tokens are kept: observed as a flow, read once as a snapshot, overwritten
 * together, or cleared.
 */
package it.lanrotor.authentication.repositories.datastore

import it.lanrotor.authentication.StoredMiaAuthenticationTokens
import java.io.Serializable
import kotlinx.coroutines.flow.Flow

interface IMiaAuthenticationTokens : Serializable {
    val miaAuthenticationTokensFlow: Flow<StoredMiaAuthenticationTokens>

    /**
     * Writes the access token, refresh token and expiry as one update.
     */
    suspend fun updateMIATokens(
        accessToken: String,
        refreshToken: String,
        expireAt: Long
    )

    suspend fun fetchMiaAuthenticationTokensState(): StoredMiaAuthenticationTokens

    suspend fun resetState()
}
