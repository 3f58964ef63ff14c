/*
 * Models a user's profile as nested immutable data classes: the top level holds email and provider
 * user id, and Metadata holds names, an optional phone, optional biographical data and a user
 * type. The classes carry no behaviour beyond the generated equals, hashCode, toString and copy.
 */
package it.lanrotor.authentication.services.models

import java.util.Date

data class UserProfile(
    val email: String,
    val metadata: Metadata,
    val providerUserId: String,
) {
    /**
     * Only phoneNumber and biographicalData accept null; every other field must be supplied.
     */
    data class Metadata(

        val legacySSOUserId: Int,
        val firstName: String,
        val lastName: String,

        val phoneNumber: String?,

        val biographicalData: BiographicalData?,
        val userType: UserType,

    ) {
        /**
         * stringValue holds the lowercase form, separate from the constant's name; for example,
         * LIGHT maps to light.
         */
        enum class UserType(val stringValue: String) {
            LIGHT("light"),
            FULL("full")
        }

        data class PrivacyConsents(
            val saleTicket: PrivacyConsentEntry,
            val profiling: PrivacyConsentEntry,
            val commercialFromLanrotor: PrivacyConsentEntry,
            val commercialFromThirdParties: PrivacyConsentEntry,
            val privacy: PrivacyConsentEntry
        ) {
            /**
             * Each entry pairs a consent flag with its Date.
             */
            data class PrivacyConsentEntry(
                val consentGiven: Boolean,
                val consentDate: Date
            )
        }

        data class BiographicalData constructor(

            val fiscalCode: String,

            val gender: Gender,

            val birthDate: Date,

            val nationality: String,

            val birthPlace: BirthPlace,

            val residenceAddress: Address,

            val domicileAddress: Address,

            ) {
            enum class Gender {
                MALE,
                FEMALE
            }

            data class BirthPlace(

                val country: String,

                val city: String,

                val province: String
            )

            /**
             * All address parts are plain strings, so streetNumber and zipCode keep leading zeros
             * or letters.
             */
            data class Address(

                val address: String,

                val streetNumber: String,

                val zipCode: String,

                val city: String,

                val province: String,

                val country: String
            )

        }
    }
}
