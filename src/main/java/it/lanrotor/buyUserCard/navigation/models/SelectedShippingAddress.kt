/*
 * Carries a chosen shipping address as plain strings that can be parcelled or serialized to pass
 * between screens, built from the address form model and formatted for display.
 */
package it.lanrotor.buyUserCard.navigation.models

import android.os.Parcelable
import it.lanrotor.buyUserCard.shippingAddressForm.screens.models.ShippingAddressModel
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedShippingAddress(
    var country: String = "Italia",
    var province: String,
    var city: String,
    var street: String,
    var streetNumber: String,
    var CAP: String,
) : Parcelable, Serializable {
    /**
     * Copies the form's current text; province and city sit behind an extra value holder, and the
     * model's country replaces the Italia default.
     */
    constructor(shippingAddressUIModel: ShippingAddressModel) : this(
        country = shippingAddressUIModel.country,
        province = shippingAddressUIModel.province.value.text,
        city = shippingAddressUIModel.city.value.text,
        street = shippingAddressUIModel.street.text,
        streetNumber = shippingAddressUIModel.streetNumber.text,
        CAP = shippingAddressUIModel.CAP.text,
    )

    val address: String
        get() {
            return "$street, $streetNumber"
        }

    /**
     * Unlike address, no comma splits street and number: e.g. Via Roma, 10, Milano, 20100, MI
     * gives Via Roma 10, Milano, 20100, MI, Italia.
     */
    val completeShippingAddress: String
        get() {
            return StringBuilder().apply {
                append("$street $streetNumber, ")
                append("$city, ")
                append("$CAP, ")
                append("$province, ")
                append(country)
            }.toString()
        }
}
