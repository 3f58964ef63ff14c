/*
 * Describes the user profile JSON that Gson turns into Kotlin objects, each property matched to
 * its JSON key by @SerializedName. The top level holds the email, the provider user id and a
 * Metadata object. Metadata carries names, phone, user type and optional biographical data. That
 * data nests a birth place, two addresses and a gender. Gson fills fields by reflection, so a
 * missing key can leave a non-null Kotlin property holding null.
 */
package it.lanrotor.authentication.repositories.network.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class UserProfileResponseModel(
    @SerializedName("email")
    val email: String,
    @SerializedName("metadata")
    val metadata: Metadata,
    @SerializedName("providerUserId")
    val providerUserId: String
) {
    data class Metadata(
        @SerializedName("legacy_sso_user_id")
        val legacySSOUserId: Int,
        @SerializedName("first_name")
        val firstName: String,
        @SerializedName("last_name")
        val lastName: String,
        @SerializedName("phone_number")
        val phoneNumber: String?,
        @SerializedName("biographical_data")
        val biographicalData: BiographicalData?,
        @SerializedName("user_type")
        val userType: UserType
    ) {
        enum class UserType(val value: String) {
            @SerializedName("light")
            LIGHT("light"),

            @SerializedName("full")
            FULL("full")
        }

        data class PrivacyConsents(
            @SerializedName("sale_ticket")
            val saleTicket: PrivacyConsentEntry,
            @SerializedName("profiling")
            val profiling: PrivacyConsentEntry,
            @SerializedName("commercial_from_lanrotor")
            val commercialFromLanrotor: PrivacyConsentEntry,
            @SerializedName("commercial_from_third_parties")
            val commercialFromThirdParties: PrivacyConsentEntry,
            @SerializedName("privacy")
            val privacy: PrivacyConsentEntry
        ) {
            data class PrivacyConsentEntry(
                @SerializedName("consent_given")
                val consentGiven: Boolean,
                @SerializedName("consent_date")
                val consentDate: Date
            )
        }

        data class BiographicalData(
            @SerializedName("fiscal_code")
            val fiscalCode: String,
            @SerializedName("gender")
            val gender: Gender,
            @SerializedName("birth_date")
            val birthDate: Date,
            @SerializedName("nationality")
            val nationality: String,
            @SerializedName("birth_place")
            val birthPlace: BirthPlace,
            @SerializedName("residence_address")
            val residenceAddress: Address,
            @SerializedName("domicile_address")
            val domicileAddress: Address
        ) {
            data class BirthPlace(
                @SerializedName("country")
                val country: String,
                @SerializedName("city")
                val city: String,
                @SerializedName("province")
                val province: String
            )

            /**
             * One shape serves both residenceAddress and domicileAddress. Street number and zip
             * code are strings, so any leading zeros are kept.
             */
            data class Address(
                @SerializedName("address")
                val address: String,
                @SerializedName("street_number")
                val streetNumber: String,
                @SerializedName("zip_code")
                val zipCode: String,
                @SerializedName("city")
                val city: String,
                @SerializedName("province")
                val province: String,
                @SerializedName("country")
                val country: String
            )

            enum class Gender(val value: String) {
                /**
                 * Single-letter JSON codes map to the constants, for example "F" becomes FEMALE.
                 */
                @SerializedName("M")
                MALE("M"),

                @SerializedName("F")
                FEMALE("F")
            }
        }
    }
}
