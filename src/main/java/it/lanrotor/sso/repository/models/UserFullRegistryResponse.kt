/*
 * Holds a user's full registry record as read from JSON with Gson. Each property is bound by
 * @SerializedName to a snake_case key, so the Kotlin property names can change without changing
 * the JSON keys.
 */
package it.lanrotor.sso.repository.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Residence and home address are kept as separate groups of fields. user_light nests a
 * UserLightRegistryResponse, and gender is read through the UserGenderResponse enum. date_of_birth
 * becomes a Date according to whatever date format the Gson instance is set up with.
 */
data class UserFullRegistryResponse(
        @SerializedName("fiscal_code")
        val fiscalCode: String,
        @SerializedName("citizenship")
        val citizenship: String,
        @SerializedName("residential_address")
        val residentialAddress: String,
        @SerializedName("residential_address_number")
        val residentialAddressNumber: String,
        @SerializedName("residential_address_cap")
        val residentialAddressCap: String,
        @SerializedName("city_of_residence")
        val cityOfResidence: String,
        @SerializedName("province_of_residence")
        val provinceOfResidence: String,
        @SerializedName("state_of_residence")
        val stateOfResidence: String,
        @SerializedName("home_address")
        val homeAddress: String,
        @SerializedName("home_address_number")
        val homeAddressNumber: String,
        @SerializedName("home_cap")
        val homeCap: String,
        @SerializedName("home_city")
        val homeCity: String,
        @SerializedName("home_province")
        val homeProvince: String,
        @SerializedName("city_of_birth")
        val cityOfBirth: String,
        @SerializedName("date_of_birth")
        val dateOfBirth: Date,
        @SerializedName("state_of_birth")
        val stateOfBirth: String,
        @SerializedName("user_light")
        val userLight: UserLightRegistryResponse,
        @SerializedName("gender")
        val gender: UserGenderResponse
)
