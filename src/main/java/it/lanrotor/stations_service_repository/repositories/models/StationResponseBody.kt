/*
 * Maps a Gson station payload onto fields, then derives a display name and a list of tariff zones
 * from them on each read. The zone list starts from the main zone and adds the two optional
 * exception zones, dropping any zone already present.
 */
package it.lanrotor.stations_service_repository.repositories.models

import com.google.gson.annotations.SerializedName
import it.lanrotor.catalogue.repositories.models.STIBMZoneCodeResponse
import java.io.Serializable
import org.apache.commons.text.WordUtils

data class StationResponseBody(

    @SerializedName("NomeGeoStazioni")
    private val _name: String? = null,

    @SerializedName("CodiceMIR")
    val mirCode: String? = null,

    @SerializedName("Indirizzo")
    val address: String? = null,

    @SerializedName("Cap")
    val cap: String? = null,

    @SerializedName("Comune")
    val comune: String? = null,

    @SerializedName("Provincia")
    val provincia: String? = null,

    @SerializedName("MetaStazione")
    val metaStation: Boolean = false,

    @SerializedName("Direttrici")
    val lines: List<String>? = null,

    @SerializedName("locIdSbme")
    val locIdSbme: Int = 0,

    @SerializedName("Note")
    val note: String? = null,

    @SerializedName("tariff_zone")
    val tariffZone: STIBMZoneCodeResponse? = null,

    @SerializedName("tariffZoneExceptionIn")
    val tariffZoneExceptionIn: STIBMZoneCodeResponse? = null,

    @SerializedName("tariffZoneExceptionOut")
    val tariffZoneExceptionOut: STIBMZoneCodeResponse? = null,

    @SerializedName("Location")
    val location: LocationResponseBody? = null,

    ) : Serializable {
    /**
     * Capitalises the first letter and each letter after a dot, hyphen or space, and lower-cases
     * the rest, so "MILANO P.TA-GARIBALDI" becomes "Milano P.Ta-Garibaldi"; a null name gives an
     * empty string.
     */
    val name: String
        get() = WordUtils.capitalizeFully(_name ?: "", '.', '-', ' ')

    val zoneCodeList: List<STIBMZoneCodeResponse>
        get() = arrayListOf<STIBMZoneCodeResponse>().let {
            // Without a main zone the result is empty even when exception zones are set; this
            // return exits the getter itself.
            if (tariffZone == null) return emptyList()
            val tariffZone = tariffZone
            // The local names are swapped: the exception-in zone is added before the exception-out zone
            val tariffZoneExceptionIn = tariffZoneExceptionOut
            val tariffZoneExceptionOut = this.tariffZoneExceptionIn

            it.add(tariffZone)
            // contains() skips a zone already added, so with main A, in A and out B the result is
            // [A, B].
            if (tariffZoneExceptionOut != null && !it.contains(tariffZoneExceptionOut)) {
                it.add(tariffZoneExceptionOut)
            }

            if (tariffZoneExceptionIn != null && !it.contains(tariffZoneExceptionIn)) {
                it.add(tariffZoneExceptionIn)
            }
            it
        }
}
