/*
 * Smart card lookup result: the card's serial number and the contracts it carries, each mapped to
 * a ContractResponseBody.
 */
package it.lanrotor.travel_title_digitalization.repositories.network.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SmartCardDetailsResponseBody(
    @SerializedName("serial_number") val serialNumber: String,
    @SerializedName("contracts") val contracts: List<ContractResponseBody>,
) : Serializable
