/*
 * Carries the data of a full registration upgrade, which Gson writes as JSON under the snake_case
 * key named in each @SerializedName. The fields run from personal data and fiscal code through
 * birth place, residence and domicile, all sent as ids, strings and numbers. Five privacy flags
 * close the list.
 */
package it.dalrodor.app.model.network

import com.google.gson.annotations.SerializedName

/**
 * Birth province and city, and every residence field but the state id, are nullable. Gson's
 * default settings leave those keys out of the JSON when they are null. Every domicile field is
 * required. The residence and domicile caps are Int, so a leading zero cannot be kept. The
 * birthday is a plain String whose format is not checked here.
 */
class RegistrationFullUpgradeRequest(
    @SerializedName(value = "name") val name: String,
    @SerializedName(value = "surname") val surname: String,
    @SerializedName(value = "gender_id") val genderId: Int,
    @SerializedName(value = "birthday") val birthday: String,
    @SerializedName(value = "state_id") val stateId: Int,
    @SerializedName(value = "nationality_id") val nationalityId: Int,
    @SerializedName(value = "province_id") val provinceId: Int?,
    @SerializedName(value = "city_id") val cityId: Int?,
    @SerializedName(value = "fiscal_code") val fiscalCode: String,
    @SerializedName(value = "residence_state_id") val residenceStateId: Int,
    @SerializedName(value = "residence_province_id") val residenceProvinceId: Int?,
    @SerializedName(value = "residence_city_id") val residenceCityId: Int?,
    @SerializedName(value = "residence_cap") val residenceCap: Int?,
    @SerializedName(value = "residence_address") val residenceAddress: String?,
    @SerializedName(value = "residence_number") val residenceNumber: String?,
    @SerializedName(value = "domicile_province_id") val domicileProvinceId: Int,
    @SerializedName(value = "domicile_city_id") val domicileCityId: Int,
    @SerializedName(value = "domicile_cap") val domicileCap: Int,
    @SerializedName(value = "domicile_address") val domicileAddress: String,
    @SerializedName(value = "domicile_number") val domicileNumber: String,
    @SerializedName(value = "privacy1") val privacy1: Boolean,
    @SerializedName(value = "privacy2") val privacy2: Boolean,
    @SerializedName(value = "privacy3") val privacy3: Boolean,
    @SerializedName(value = "privacy4") val privacy4: Boolean,
    @SerializedName(value = "privacy5") val privacy5: Boolean
)
