/*
 * Converts customer and user records between the SBE customer, VTS user DTO, registry, user
 * profile and local AEP models, and maps each source's gender type onto AepGender. Every
 * conversion is a stateless extension function that builds a new object from its receiver. Fields
 * that have no source value are filled with fixed literals such as "ACTIVE", "My House", a single
 * space, an empty string or a customer ID of 0. Gender codes are parsed from "F" and "M" strings,
 * and an unknown code throws.
 */
package it.lanrotor.aep.services

import it.obsanix.vts.sdk.domain.SbeCustomer
import it.obsanix.vts.sdk.dto.utils.VtsUserDataDTO
import it.lanrotor.aep.InvalidGenderException
import it.lanrotor.aep.models.AepGender
import it.lanrotor.aep.services.models.AepSbeCustomer
import it.lanrotor.aep.services.models.AepUserData
import it.lanrotor.authentication.services.models.UserProfile
import it.lanrotor.sso.service.AEPDateUtility
import it.lanrotor.sso.service.models.UserFullRegistry
import it.lanrotor.sso.service.models.UserGender
import java.util.Date

/**
 * Matching is exact and case-sensitive, so "f" or "X" goes to the else branch. The thrown value is
 * a plain Exception whose cause is the InvalidGenderException, so callers that catch only
 * InvalidGenderException will not see it.
 */
fun parseGender(gender: String): AepGender =
    when (gender) {
        "F" -> AepGender.FEMALE
        "M" -> AepGender.MALE
        else -> throw Exception(InvalidGenderException("Didn't find valid gender"))
    }

/**
 * Any Gender value other than FEMALE and MALE reaches else and throws the same wrapped exception.
 * The annotation declares that throw to Java callers.
 */
@Throws(Exception::class)
fun VtsUserDataDTO.Gender.toAepGender(): AepGender =
    when (this) {
        VtsUserDataDTO.Gender.FEMALE -> AepGender.FEMALE
        VtsUserDataDTO.Gender.MALE -> AepGender.MALE
        else -> throw Exception(InvalidGenderException("Didn't find valid gender"))
    }

/**
 * Fields are copied one for one, and the birth date is converted with AEPDateUtility.toDate. sex
 * is parsed only when it is non-null, so a missing sex stays null, while an unrecognised code
 * throws from parseGender and aborts the whole conversion.
 */
fun SbeCustomer.toAepSbeCostumer(): AepSbeCustomer =
    AepSbeCustomer(
        customerId = customerId,
        lastName = lastName,
        firstName = firstName,
        fiscalCode = fiscalCode,
        birthDate = AEPDateUtility.toDate(birthDate),
        sex = sex?.let { parseGender(it) },
        status = status,
        email = eMail,
        insertDate = insertDate,
        lastUpdate = lastUpdate,
        photoImage = photoImage,
        phoneNumber = phoneNumber,
        secPhoneNumber = secPhoneNumber,
        address = address,
        house = house,
        locality = locality,
        city = city,
        district = district,
        zipCode = zipCode,
        birthPlace = birthPlace,
        nationality = nationality,
    )

/**
 * The registry has no customer ID, so 0 is used and status is fixed to "ACTIVE". The email comes
 * from userLight.username, and fields with no registry source get a single space or "My House".
 */
fun UserFullRegistry.toAepSbeCustomer(): AepSbeCustomer =
    AepSbeCustomer(
        customerId = 0,
        lastName = userLight.lastname,
        firstName = userLight.name,
        fiscalCode = fiscalCode,
        birthDate = dateOfBirth,
        sex = gender.toAepGender(),
        status = "ACTIVE",
        email = userLight.username,
        insertDate = " ",
        lastUpdate = " ",
        photoImage = " ",
        phoneNumber = userLight.mobilePhoneNumber,
        secPhoneNumber = " ",
        address = homeAddress,
        house = "My House",
        locality = provinceOfResidence,
        city = cityOfResidence,
        district = " ",
        zipCode = residentialAddressCap,
        birthPlace = " ",
        nationality = stateOfResidence,
    )

/**
 * sex is handled here as a code string, so it goes through parseGender and throws on anything but
 * "F" or "M".
 */
fun VtsUserDataDTO.toAepUserData(): AepUserData =
    AepUserData(
        firstName = firstName,
        lastName = lastName,
        birthDate = AEPDateUtility.toDate(birthDate),
        phoneNumber = phoneNumber,
        sex = sex?.let { parseGender(it) },
        fiscalCode = fiscalCode,
        email = email,
        userPassword = userPassword,
        holderID = holderID,
        userId = userId,
    )

/**
 * Only the names, fiscal code, birth date, sex and email are carried over. Every other string
 * field, phone number included, becomes a single space, and house becomes "My House".
 */
fun AepUserData.toSbeCustomer(): SbeCustomer {
    val sbeCustomer = SbeCustomer()
    sbeCustomer.lastName = lastName
    sbeCustomer.firstName = firstName
    sbeCustomer.fiscalCode = fiscalCode
    // A null birth date stays null instead of being formatted.
    sbeCustomer.birthDate = birthDate?.let { AEPDateUtility.toAEPDateString(it) }
    sbeCustomer.sex = sex?.gender
    sbeCustomer.status = "ACTIVE"
    sbeCustomer.eMail = email
    sbeCustomer.insertDate = " "
    sbeCustomer.lastUpdate = " "
    sbeCustomer.photoImage = " "
    sbeCustomer.phoneNumber = " "
    sbeCustomer.secPhoneNumber = " "
    sbeCustomer.address = " "
    sbeCustomer.house = "My House"
    sbeCustomer.locality = " "
    sbeCustomer.city = " "
    sbeCustomer.district = " "
    sbeCustomer.zipCode = " "
    sbeCustomer.birthPlace = " "
    sbeCustomer.nationality = " "
    return sbeCustomer
}

/**
 * This is the inverse of parseGender: FEMALE becomes "F" and MALE becomes "M", so
 * parseGender(g.toSbeGender()) returns g. The when has no else, so a new AepGender constant stops
 * compiling until it gets a branch here.
 */
fun AepGender.toSbeGender(): String =
    when (this) {
        AepGender.FEMALE -> "F"
        AepGender.MALE -> "M"
    }

fun AepUserData.toVtsUserDataDTO(): VtsUserDataDTO {
    val vtsUserDataDTO = VtsUserDataDTO()
    vtsUserDataDTO.firstName = firstName
    vtsUserDataDTO.lastName = lastName
    vtsUserDataDTO.birthDate = birthDate?.let { AEPDateUtility.toAEPDateString(it) }
    vtsUserDataDTO.phoneNumber = phoneNumber
    vtsUserDataDTO.sex = sex?.gender
    vtsUserDataDTO.fiscalCode = fiscalCode
    vtsUserDataDTO.email = email
    vtsUserDataDTO.userPassword = userPassword
    vtsUserDataDTO.holderID = holderID
    vtsUserDataDTO.userId = userId
    return vtsUserDataDTO
}

/**
 * The when is exhaustive without an else, so this mapping can never throw, unlike the reverse
 * mapping above.
 */
fun AepGender.toVtsUserDataDTOGender(): VtsUserDataDTO.Gender =
    when (this) {
        AepGender.FEMALE -> VtsUserDataDTO.Gender.FEMALE
        AepGender.MALE -> VtsUserDataDTO.Gender.MALE
    }

fun UserGender.toAepGender(): AepGender =
    when (this) {
        UserGender.F -> AepGender.FEMALE
        UserGender.M -> AepGender.MALE
    }

fun UserProfile.Metadata.BiographicalData.Gender.toAepGender(): AepGender =
    when (this) {
        UserProfile.Metadata.BiographicalData.Gender.MALE -> AepGender.MALE
        UserProfile.Metadata.BiographicalData.Gender.FEMALE -> AepGender.FEMALE
    }

/**
 * holderID takes the numeric customer ID as text, so a customer built by the registry or profile
 * converters gives "0". The password becomes a single space and userId an empty string.
 */
fun AepSbeCustomer.toVtsUserDataDTO(): VtsUserDataDTO {
    val vtsUserDataDTO = VtsUserDataDTO()
    vtsUserDataDTO.firstName = firstName
    vtsUserDataDTO.lastName = lastName
    vtsUserDataDTO.birthDate = birthDate?.let { AEPDateUtility.toAEPDateString(it) }
    vtsUserDataDTO.phoneNumber = phoneNumber
    vtsUserDataDTO.sex = sex?.gender
    vtsUserDataDTO.fiscalCode = fiscalCode
    vtsUserDataDTO.email = email
    vtsUserDataDTO.userPassword = " "
    vtsUserDataDTO.holderID = customerId.toString()
    vtsUserDataDTO.userId = ""

    return vtsUserDataDTO
}

/**
 * biographicalData may be null, and then the fiscal code, birth date and sex are all null. Unlike
 * the registry converter, status here is a single space rather than "ACTIVE".
 */
fun UserProfile.toAepSbeCustomer(): AepSbeCustomer =
    AepSbeCustomer(
        lastName = metadata.lastName,
        firstName = metadata.firstName,
        fiscalCode = metadata.biographicalData?.fiscalCode,
        birthDate = metadata.biographicalData?.birthDate,
        sex = metadata.biographicalData?.gender?.toAepGender(),
        email = this.email,
        insertDate = " ",
        lastUpdate = " ",
        photoImage = " ",
        phoneNumber = metadata.phoneNumber,
        secPhoneNumber = " ",
        address = " ",
        house = " ",
        locality = " ",
        city = " ",
        district = " ",
        zipCode = " ",
        birthPlace = " ",
        nationality = " ",
        customerId = 0,
        status = " ",
    )

/**
 * The status is always written as "ACTIVE" and house as "My House", whatever the receiver holds. A
 * null phone number becomes an empty string. sex is written through toSbeGender as "F" or "M", so
 * toAepSbeCostumer can parse it back.
 */
fun AepSbeCustomer.toSbeCustomer(): SbeCustomer {
    val sbeCustomer = SbeCustomer()
    sbeCustomer.lastName = lastName
    sbeCustomer.firstName = firstName
    sbeCustomer.fiscalCode = fiscalCode
    sbeCustomer.birthDate = birthDate?.let { AEPDateUtility.toAEPDateString(it) }
    sbeCustomer.sex = sex?.toSbeGender()
    sbeCustomer.status = "ACTIVE"
    sbeCustomer.eMail = email
    sbeCustomer.insertDate = insertDate
    sbeCustomer.lastUpdate = lastUpdate
    sbeCustomer.photoImage = photoImage
    sbeCustomer.phoneNumber = phoneNumber ?: ""
    sbeCustomer.secPhoneNumber = secPhoneNumber
    sbeCustomer.address = address
    sbeCustomer.house = "My House"
    sbeCustomer.locality = locality
    sbeCustomer.city = city
    sbeCustomer.district = district
    sbeCustomer.zipCode = zipCode
    sbeCustomer.birthPlace = birthPlace
    sbeCustomer.nationality = nationality

    return sbeCustomer
}
