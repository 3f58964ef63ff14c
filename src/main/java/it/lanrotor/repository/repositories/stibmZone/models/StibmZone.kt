/*
 * Gson-mapped zone record holding a code, a fractional tariff unit and a list of color strings.
 */
package it.lanrotor.repository.repositories.stibmZone.models

import com.google.gson.annotations.SerializedName

data class StibmZone (
    @SerializedName("code") var stibmCode: String,
    @SerializedName("tariff_unit") var tariffUnit: Float,
    @SerializedName("color") var colors: List<String>
)
