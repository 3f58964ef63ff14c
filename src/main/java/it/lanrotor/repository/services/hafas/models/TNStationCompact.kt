/*
 * Holds a compact station record that Gson fills from the keys shown, and turns it into a display
 * name or a StationResponseBody.
 */
package it.lanrotor.repository.services.hafas.models

import com.google.gson.annotations.SerializedName

import it.lanrotor.stations_service_repository.repositories.models.StationResponseBody

import java.io.Serializable

import org.apache.commons.text.WordUtils

data class TNStationCompact(
    // Ex: it.lanrotor:stoparea:mir:120003
    @SerializedName("station_externalId") val externalId: String? = null,
    // Ex: it.lanrotor:stop:mir:82488
    @SerializedName("station_externalStationNr") val externalNr: String? = null,
    // Ex: CANTU' CERMENATE
    @SerializedName("station_ori_name") val name: String? = null,
    // Ex: tn
    @SerializedName("station_type") val type: String? = null,
    // Ex: MC
    @SerializedName("station_id") val mirCode: String? = null
) : Serializable {
    companion object {
        const val serialVersionUID = 56976233L
    }

    fun getFormattedName(): String? {
        // Lowercases the name, then capitalizes each letter after a dot, hyphen or space, so
        // "CANTU' CERMENATE" gives "Cantu' Cermenate"; a null name gives null.
        val capitalized = WordUtils.capitalizeFully(name, '.', '-', ' ')
        return capitalized
    }

    fun toStation(): StationResponseBody? {
        // Both name and mirCode are required, and the raw name, not the formatted one, is passed
        // on.
        if (name == null || mirCode == null)
            return null
        return StationResponseBody(name, mirCode)
    }
}
