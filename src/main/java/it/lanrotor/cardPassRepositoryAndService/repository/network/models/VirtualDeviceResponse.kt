/*
 * Virtual device returned by the device list call, with its cards nested as VirtualCardResponse
 * entries and a flag marking whether it is the client's own virtual device.
 */
package it.lanrotor.cardPassRepositoryAndService.repository.network.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VirtualDeviceResponse(
    @SerializedName("aep_device_id")
    val aepDeviceId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("virtual_cards")
    val virtualCards: List<VirtualCardResponse>,
    @SerializedName("is_client_virtual_device")
    val isClientVirtualDevice: Boolean
) : Serializable
