/*
 * Request payload for digitalizing one contract. It pairs a serial number and contract id with an
 * activation time, origin and destination codes, and the list of passengers.
 */
package it.lanrotor.travel_title_digitalization.repositories.network.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ContractDigitalizationRequestBody(
    @SerializedName("serial_number") val serialNumber: String,
    @SerializedName("contract_id") val contractId: String,
    @SerializedName("activation_date_time") val activationDateTime: String,
    @SerializedName("origin_mir_code") val originMirCode: String,
    @SerializedName("destination_mir_code") val destinationMirCode: String,
    @SerializedName("passengers") val passengers: List<TiloPassengerRequestBody>,
) : Serializable
