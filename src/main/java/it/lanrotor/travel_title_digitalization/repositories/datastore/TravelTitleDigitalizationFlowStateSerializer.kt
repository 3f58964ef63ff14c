/*
 * Tells androidx DataStore how to turn the TravelTitleDigitalizationFlowState protobuf message
 * into bytes and back. DataStore calls readFrom when it loads the stored data and writeTo when it
 * saves it. It falls back to defaultValue when nothing has been written yet.
 */
package it.lanrotor.travel_title_digitalization.repositories.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import it.lanrotor.travel_title_digitalization.TravelTitleDigitalizationFlowState
import java.io.InputStream
import java.io.OutputStream

object TravelTitleDigitalizationFlowStateSerializer :
    Serializer<TravelTitleDigitalizationFlowState> {

    /**
     * getDefaultInstance gives the message with every field unset, so a read before any write sees
     * protobuf default values.
     */
    override val defaultValue: TravelTitleDigitalizationFlowState =
        TravelTitleDigitalizationFlowState.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): TravelTitleDigitalizationFlowState {
        try {
            return TravelTitleDigitalizationFlowState.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    /**
     * Writes the message in protobuf wire format to the stream that DataStore supplies.
     */
    override suspend fun writeTo(
        t: TravelTitleDigitalizationFlowState,
        output: OutputStream
    ) = t.writeTo(output)
}
