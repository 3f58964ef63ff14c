/*
 * Gson model of a card holder's personal details with a nested shipping address; each property is
 * bound to a snake_case JSON key through SerializedName. The outer and nested classes are both
 * Serializable, which Java serialization of the whole object needs. Gson fills fields by
 * reflection, so a key missing from the JSON can leave a non-null String property null at run
 * time.
 */
package it.lanrotor.repository.services.orderManager.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Holder of a physical card bought with an order, and where the card is shipped.
 */
data class HolderDetails(
    @SerializedName("name") val name: String,
    @SerializedName("surname") val surname: String,
    @SerializedName("fiscal_code") val fiscalCode: String,
    @SerializedName("birthday") val birthday: String,
    @SerializedName("birthplace") val birthplace: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("email") val email: String,
    @SerializedName("phone_number") val phoneNumber: String,
    @SerializedName("picture_id") val pictureId: String,
    @SerializedName("shipping_details") val shippingDetails: ShippingDetails
) : Serializable {

    /**
     * The Kotlin property sdAddress still reads and writes the JSON key address: renaming a
     * property leaves the wire format as it is, and only changing the annotation alters it.
     */
    data class ShippingDetails(
        @SerializedName("address") val sdAddress: String,
        @SerializedName("cap") val cap: String,
        @SerializedName("city") val city: String,
        @SerializedName("province") val province: String
    ) : Serializable
}
