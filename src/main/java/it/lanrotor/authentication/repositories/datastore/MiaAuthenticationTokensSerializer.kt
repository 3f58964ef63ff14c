/*
 * Turns the token message into bytes for DataStore and back again. When no file exists yet,
 * DataStore uses defaultValue.
 */
package it.lanrotor.authentication.repositories.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import it.lanrotor.authentication.StoredMiaAuthenticationTokens
import java.io.InputStream
import java.io.OutputStream

object MiaAuthenticationTokensSerializer : Serializer<StoredMiaAuthenticationTokens> {
    @JvmField
    val defaultTokens: StoredMiaAuthenticationTokens = StoredMiaAuthenticationTokens.getDefaultInstance()
    override val defaultValue: StoredMiaAuthenticationTokens
        get() = defaultTokens

    override suspend fun readFrom(input: InputStream): StoredMiaAuthenticationTokens {
        try {
            return StoredMiaAuthenticationTokens.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse error as CorruptionException tells DataStore the stored bytes are
            // corrupt, not that I/O failed.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: StoredMiaAuthenticationTokens, output: OutputStream) = t.writeTo(output)
}
