/*
 * Keeps MIA tokens in a DataStore of the protobuf token message. Reads come from its data flow,
 * and writes go through updateData, which swaps in the new message atomically.
 */
package it.lanrotor.authentication.repositories.datastore

import androidx.datastore.core.DataStore
import it.lanrotor.authentication.StoredMiaAuthenticationTokens
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

class MiaAuthenticationTokensLocalStore @Inject constructor(
    private val miaAuthenticationTokens: DataStore<StoredMiaAuthenticationTokens>
) : IMiaAuthenticationTokens {

    // Read errors fall back to the default (empty) tokens; anything else is rethrown.
    override val miaAuthenticationTokensFlow: Flow<StoredMiaAuthenticationTokens> =
        miaAuthenticationTokens.data.catch { cause ->
            if (cause is IOException) emit(StoredMiaAuthenticationTokens.getDefaultInstance()) else throw cause
        }

    override suspend fun updateMIATokens(
        accessToken: String,
        refreshToken: String,
        expireAt: Long
    ) {
        // Only these three fields are set. Any other fields of the stored message keep their
        // values.
        miaAuthenticationTokens.updateData { preferences ->
            preferences.toBuilder()
                .setAccessToken(accessToken)
                .setRefreshToken(refreshToken)
                .setExpireAt(expireAt)
                .build()
        }
    }

    /**
     * Unlike the flow property, this read has no IOException fallback, so read failures reach the
     * caller.
     */
    override suspend fun fetchMiaAuthenticationTokensState(): StoredMiaAuthenticationTokens =
        miaAuthenticationTokens.data.first()

    override suspend fun resetState() {
        // clear() resets every field, so later reads equal the default instance.
        miaAuthenticationTokens.updateData { preferences -> preferences.toBuilder().clear().build() }
    }
}
