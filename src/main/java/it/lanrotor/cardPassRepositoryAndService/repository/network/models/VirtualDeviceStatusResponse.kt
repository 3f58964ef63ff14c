/*
 * Result of the device status call, which reports only whether the device holds any virtual cards.
 */
package it.lanrotor.cardPassRepositoryAndService.repository.network.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VirtualDeviceStatusResponse(
    @SerializedName("contains_virtual_cards")
    val containsVirtualCards: Boolean
) : Serializable
