/*
 * Tells DataStore how to turn ThankYouPageLocalState into protobuf bytes and back, and which value
 * to supply when nothing has been stored yet.
 */
package it.lanrotor.thank_you_page.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import it.lanrotor.thank_you_page.ThankYouPageLocalState
import java.io.InputStream
import java.io.OutputStream

object ThankYouPageStateSerializer : Serializer<ThankYouPageLocalState> {

    override val defaultValue: ThankYouPageLocalState
        get() = defaultState
    private val defaultState: ThankYouPageLocalState =
        ThankYouPageLocalState.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ThankYouPageLocalState {
        try {
            return ThankYouPageLocalState.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse error in CorruptionException makes DataStore treat the stored
            // bytes as corrupt rather than as an ordinary read failure, so a configured corruption
            // handler can replace them.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: ThankYouPageLocalState,
        output: OutputStream
    ) {
        t.writeTo(output)
    }
}
