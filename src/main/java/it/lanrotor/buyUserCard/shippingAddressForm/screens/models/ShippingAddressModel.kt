/*
 * Holds a shipping address as editable field values and derives from them a single display string
 * and a validity check. Province and city use AddressField, so they also carry error and dropdown
 * state. The plain TextFieldValue fields carry only text and cursor. The secondary constructor
 * builds a model from a ValidatedAddress. isValid and completeShippingAddress read only the
 * current field text plus the province error flag, so callers see current values whenever they
 * call them.
 */
package it.lanrotor.buyUserCard.shippingAddressForm.screens.models

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import it.lanrotor.buyUserCard.service.addressValidation.model.ValidatedAddress

import java.io.Serializable

data class ShippingAddressModel(
    var country: String = "Italia",
    var province: AddressField,
    var city: AddressField,
    var street: TextFieldValue,
    var streetNumber: TextFieldValue,
    var CAP: TextFieldValue,
) : Serializable {
    /**
     * Each TextFieldValue gets a collapsed range at the text's length, which puts the cursor at
     * the end, e.g. city "Roma" gets its cursor at 4.
     */
    constructor(validatedAddress: ValidatedAddress) : this(
        country = validatedAddress.country,
        province = AddressField(
            value = TextFieldValue(
                validatedAddress.province,
                TextRange(validatedAddress.province.length)
            )
        ),
        city = AddressField(
            value = TextFieldValue(
                validatedAddress.city,
                TextRange(validatedAddress.city.length)
            )
        ),
        street = TextFieldValue(validatedAddress.street, TextRange(validatedAddress.street.length)),
        streetNumber = TextFieldValue(
            validatedAddress.streetNumber,
            TextRange(validatedAddress.streetNumber.length)
        ),
        CAP = TextFieldValue(validatedAddress.CAP, TextRange(validatedAddress.CAP.length)),
    )

    /**
     * Built on each read, e.g. "Via Po", "3", "Torino", "10100", "TO", "Italia" gives "Via Po 3,
     * Torino, 10100, TO, Italia".
     */
    val completeShippingAddress: String
        get() {
            val street: String = street.text
            val streetNumber: String = streetNumber.text
            val city: String = city.value.text
            val cap: String = CAP.text
            val province: String = province.value.text
            val country: String = country
            return "$street $streetNumber, $city, $cap, $province, $country"
        }

    /**
     * Province must be non-blank, exactly two characters and not flagged with an error, and CAP
     * exactly five digits. City's loading or dropdown state is not checked.
     */
    fun isValid(): Boolean {
        return country.isNotBlank() &&
            province.value.text.isNotBlank() &&
            !province.hasError &&
            province.value.text.length == 2 &&
            city.value.text.isNotBlank() &&
            street.text.isNotBlank() &&
            streetNumber.text.isNotBlank() &&
            CAP.text.isNotBlank() &&
            CAP.text.matches("^\\d{5}\$".toRegex())
    }
}
