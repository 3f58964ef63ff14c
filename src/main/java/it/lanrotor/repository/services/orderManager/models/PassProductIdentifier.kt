/*
 * Names a pass product by tariff id and a validity start date kept as a plain string, nested under
 * pass_product_identifier.
 */
package it.lanrotor.repository.services.orderManager.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PassProductIdentifier(
    @SerializedName("tariff_id") val tariffId: Int,
    @SerializedName("start_validity_date") val startValidityDate: String
) : Serializable
