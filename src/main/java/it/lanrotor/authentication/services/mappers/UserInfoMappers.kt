/*
 * Converts the network profile response into the service-layer UserProfile by walking its nesting
 * top-down: toUserProfile calls the metadata mapper, which calls the biographical-data and
 * user-type mappers, which in turn map gender, birth place and both addresses. Every target is
 * built from positional constructor arguments, so argument order must follow the target's
 * parameters. Enum-like values go through exhaustive when expressions, so each new response
 * constant needs its own branch before this compiles. Only biographical data is null-checked;
 * other nested objects are read directly.
 */
package it.lanrotor.authentication.services.mappers

import it.lanrotor.authentication.repositories.network.models.UserProfileResponseModel
import it.lanrotor.authentication.services.models.UserProfile

fun UserProfileResponseModel.Metadata.PrivacyConsents.PrivacyConsentEntry.toUserProfilePrivacyConsentEntry(): UserProfile.Metadata.PrivacyConsents.PrivacyConsentEntry {
    return UserProfile.Metadata.PrivacyConsents.PrivacyConsentEntry(consentGiven, consentDate)
}

fun UserProfileResponseModel.Metadata.PrivacyConsents.toUserProfilePrivacyConsents(): UserProfile.Metadata.PrivacyConsents {
    // Positional arguments: swapping two consent entries would still compile but misfile the
    // consents.
    return UserProfile.Metadata.PrivacyConsents(
            saleTicket.toUserProfilePrivacyConsentEntry(),
            profiling.toUserProfilePrivacyConsentEntry(),
            commercialFromLanrotor.toUserProfilePrivacyConsentEntry(),
            commercialFromThirdParties.toUserProfilePrivacyConsentEntry(),
            privacy.toUserProfilePrivacyConsentEntry()
    )
}

fun UserProfileResponseModel.Metadata.UserType.toUserProfileUserType(): UserProfile.Metadata.UserType {
    return when (this) {
        UserProfileResponseModel.Metadata.UserType.FULL -> UserProfile.Metadata.UserType.FULL
        UserProfileResponseModel.Metadata.UserType.LIGHT -> UserProfile.Metadata.UserType.LIGHT
    }
}

fun UserProfileResponseModel.Metadata.BiographicalData.Gender.toUserProfileGender(): UserProfile.Metadata.BiographicalData.Gender {
    return when (this) {
        UserProfileResponseModel.Metadata.BiographicalData.Gender.MALE -> UserProfile.Metadata.BiographicalData.Gender.MALE
        UserProfileResponseModel.Metadata.BiographicalData.Gender.FEMALE -> UserProfile.Metadata.BiographicalData.Gender.FEMALE
    }
}

fun UserProfileResponseModel.Metadata.BiographicalData.BirthPlace.toUserProfileBirthPlace(): UserProfile.Metadata.BiographicalData.BirthPlace {
    return UserProfile.Metadata.BiographicalData.BirthPlace(country, city, province)
}

fun UserProfileResponseModel.Metadata.BiographicalData.Address.toUserProfileAddress(): UserProfile.Metadata.BiographicalData.Address {
    // Residence and domicile addresses both pass through here, so field order must match the
    // Address constructor.
    return UserProfile.Metadata.BiographicalData.Address(
            address,
            streetNumber,
            zipCode,
            city,
            province,
            country
    )
}

fun UserProfileResponseModel.Metadata.BiographicalData.toUserProfileBiographicalData(): UserProfile.Metadata.BiographicalData {
    return UserProfile.Metadata.BiographicalData(
            fiscalCode,
            gender.toUserProfileGender(),
            birthDate,
            nationality,
            birthPlace.toUserProfileBirthPlace(),
            residenceAddress.toUserProfileAddress(),
            domicileAddress.toUserProfileAddress()
    )
}

fun UserProfileResponseModel.Metadata.toUserProfileMetadata(): UserProfile.Metadata {
    // When biographicalData is null, the resulting metadata gets null biographical data instead of
    // a mapped object.
    return UserProfile.Metadata(
            legacySSOUserId,
            firstName,
            lastName,
            phoneNumber,
            biographicalData?.toUserProfileBiographicalData(),
            userType.toUserProfileUserType()
    )
}

fun UserProfileResponseModel.toUserProfile(): UserProfile {
    return UserProfile(
            email,
            metadata.toUserProfileMetadata(),
            providerUserId
    )
}
