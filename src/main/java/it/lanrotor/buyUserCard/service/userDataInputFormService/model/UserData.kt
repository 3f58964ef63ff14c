/*
 * Holds a user's identity, contact and residence details as a mutable record. It can pass between
 * Android components as a Parcelable, with the parcel code generated by @Parcelize, or as a
 * Serializable.
 */
package it.lanrotor.buyUserCard.service.userDataInputFormService.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.util.Date

@Parcelize
data class UserData(
    var name: String,
    var surname: String,
    var fiscalCode: String,
    var birthplace: String,
    var birthDate: Date,
    var email: String,
    var phoneNumber: String,
    var gender: UserGender,
    var cap: String,
    var residentialAddress: String,
    var residentialAddressNumber: String,
    var cityOfResidence: String,
    var provinceOfResidence: String,
    var stateOfResidence: String)
    : Parcelable, Serializable {

    /**
     * Joins the address fields in a fixed order, with a space after the street and ", " between
     * the rest. For example, "Via Roma", "5", "Milano", "20100", "MI", "Italia" gives "Via Roma 5,
     * Milano, 20100, MI, Italia". Empty fields still keep their separators.
     */
    fun getCompleteResidentialAddress(): String {
        val residentialAddress = residentialAddress
        val residentialAddressNumber = residentialAddressNumber
        val cityOfResidence = cityOfResidence
        val cap = cap
        val provinceOfResidence = provinceOfResidence
        val stateOfResidence = stateOfResidence

        val builder = StringBuilder()
        builder.append(residentialAddress)
        builder.append(" ")
        builder.append(residentialAddressNumber)
        builder.append(", ")
        builder.append(cityOfResidence)
        builder.append(", ")
        builder.append(cap)
        builder.append(", ")
        builder.append(provinceOfResidence)
        builder.append(", ")
        builder.append(stateOfResidence)

        return builder.toString()
    }


    /**
     * Each gender carries a one-letter code, "m" or "f".
     */
    enum class UserGender(val value: String) : Serializable {
        MALE("m"), FEMALE("f");
    }
}
