/*
 * Serializable, Gson-mapped station record holding a name and its MIR and SBME codes, all three
 * nullable.
 */
package it.lanrotor.stations_service_repository.repositories.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StationCompatResponseBody(

    @SerializedName("name")
    var name: String?,

    @SerializedName("mir_code")
    var mirCode: String?,

    @SerializedName("sbme_code")
    var sbmeCode: String?

) : Serializable
