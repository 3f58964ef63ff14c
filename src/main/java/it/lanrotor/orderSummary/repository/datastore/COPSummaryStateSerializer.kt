/*
 * Reads and writes CopSummaryState as a protobuf for a Jetpack DataStore, which falls back to
 * defaultValue when nothing has been stored yet.
 */
package it.lanrotor.orderSummary.repository.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import it.lanrotor.orderSummary.CopSummaryState
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Singleton

@Singleton
object COPSummaryStateSerializer : Serializer<CopSummaryState> {
    override val defaultValue: CopSummaryState = CopSummaryState.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): CopSummaryState =
        try {
            CopSummaryState.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }

    override suspend fun writeTo(t: CopSummaryState, output: OutputStream) {
        t.writeTo(output)
    }
}
