/*
 * Feature keys sent as the service's key parameter. Each constant's value and its SerializedName
 * hold the same string, so Gson serialization and direct value reads give identical keys; keep the
 * two in step when adding a constant.
 */
package it.lanrotor.repository.repositories.featuresToggling

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class ToggableFeature(val value: String) : Serializable {
    @SerializedName("scalapay_pricing")
    SCALAPAY_PRICING("scalapay_pricing"),

    @SerializedName("virtual_passes")
    VIRTUAL_PASSES("virtual_passes"),

    @SerializedName("app_unpaid_orders")
    UNPAID_ORDERS("app_unpaid_orders"),

    @SerializedName("new_authentication_service")
    NEW_AUTHENTICATION_SERVICE("new_authentication_service"),

    @SerializedName("cop_digitization")
    COP_DIGITIZATION("cop_digitization"),
}
