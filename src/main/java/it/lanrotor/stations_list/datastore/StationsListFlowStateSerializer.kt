/*
 * Converts StationsListFlowState to and from protobuf binary for DataStore, which uses
 * defaultValue when nothing has been stored yet.
 */
package it.lanrotor.stations_list.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import it.lanrotor.stations_list.StationsListFlowState
import java.io.InputStream
import java.io.OutputStream

object StationsListFlowStateSerializer : Serializer<StationsListFlowState> {
    override val defaultValue: StationsListFlowState = StationsListFlowState.getDefaultInstance()
    override suspend fun readFrom(input: InputStream): StationsListFlowState {
        try {
            return StationsListFlowState.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Malformed bytes become a CorruptionException, which is an IOException subclass, so
            // stationListFlow falls back to the default state.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: StationsListFlowState, output: OutputStream) {
        t.writeTo(output)
    }
}
