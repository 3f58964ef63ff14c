/*
 * Maps a province from the JSON keys id, name and short_name. It can also be built from the
 * lanrotor place-service Province.
 */
package it.dalrodor.app.model.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import it.lanrotor.services.placeService.model.Province as LanrotorProvince

@Deprecated(message = "Moved to the repository")
class Province(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String,
    @SerializedName("short_name") var shortName: String
) : Serializable {

    /**
     * Copies id, name and shortName one to one, in the primary constructor's order.
     */
    constructor(province: LanrotorProvince) : this (
        province.id,
        province.name,
        province.shortName
    )
}
