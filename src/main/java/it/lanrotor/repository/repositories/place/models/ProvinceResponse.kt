/*
 * Gson fills a province's id and name, and maps the JSON "short_name" field into shortName.
 */
package it.lanrotor.repository.repositories.place.models

import com.google.gson.annotations.SerializedName

data class ProvinceResponse (
    @SerializedName("id")
    var id: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("short_name")
    var shortName: String
)
