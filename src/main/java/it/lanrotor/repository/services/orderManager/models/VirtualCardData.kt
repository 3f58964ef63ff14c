/*
 * Holds a required device id and an optional virtual card token, each mapped to a snake_case JSON
 * key by Gson.
 */
package it.lanrotor.repository.services.orderManager.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VirtualCardData(
    @SerializedName("aep_device_id") val aepDeviceId: String,
    @SerializedName("aep_virtual_card_token") val aepVirtualCardToken: String? = null
) : Serializable, Parcelable
