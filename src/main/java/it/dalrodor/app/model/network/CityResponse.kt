/*
 * A deprecated Gson model that pairs a numeric id with a name.
 */
package it.dalrodor.app.model.network

import com.google.gson.annotations.SerializedName

@Deprecated("Repository")
class CityResponse(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String
)
