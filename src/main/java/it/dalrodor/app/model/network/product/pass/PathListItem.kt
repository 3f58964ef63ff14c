package it.dalrodor.app.model.network.product.pass

import com.google.gson.annotations.SerializedName
import it.dalrodor.app.model.network.Station
import java.io.Serializable

data class PathListItem(
    @SerializedName("vias")
    val vias: ArrayList<Station>?,
    @SerializedName("distance")
    val distance: Int = 0,
    @SerializedName("origin")
    val origin: Station,
    @SerializedName("destination")
    val destination: Station,
    @SerializedName("price")
    val price: Price
) : Serializable {
    /**
     * This function returns a string that concatenates the names of the stations, separated by a
     * hyphen
     *
     * @param noViasString This is the string that will be displayed if there are no vias
     * @return A string that is a concatenation of the names of the vias.
     */
    fun getName(noViasString: String): String {
        // Null or empty vias both fall back to noViasString, so callers always get a string.
        return vias?.let { vias ->
            if (vias.isNotEmpty()) {
                var ret = ""
                var separator = ""
                for (station in vias) {
                    // Names are lowercased then capitalized, so "MILANO" becomes "Milano"; two
                    // vias give "Via Milano - Como".
                    ret += separator + station.name.lowercase().capitalize()
                    separator = " - "
                }
                // The format has one placeholder, so distance is passed but never appears in the
                // text.
                String.format("Via %s", ret, distance);
            } else {
                String.format("%s", noViasString, distance)
            }
        } ?: run {
            String.format("%s", noViasString, distance)
        }
    }
}
