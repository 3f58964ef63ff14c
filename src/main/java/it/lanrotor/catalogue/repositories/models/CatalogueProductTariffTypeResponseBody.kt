/*
 * Tariff types read from JSON through their serialized names, with value mirroring each name so it
 * can be sent back. A string not listed gives null from Gson rather than UNKNOWN, which matches
 * only the literal "unknown".
 */
package it.lanrotor.catalogue.repositories.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CatalogueProductTariffTypeResponseBody(val value: String) : Parcelable {
    @SerializedName("physical_card") PHYSICAL_CARD ("physical_card"),
    /**
     * Both "u26" and "UNDER_26" parse to this constant, but serialization always writes "u26".
     */
    @SerializedName(value = "u26", alternate = ["UNDER_26"])  STIBM_UNDER_26 ("u26"),
    @SerializedName("o65") STIBM_OVER_65 ("o65"),
    @SerializedName("standard")  STANDARD ("standard"),
    @SerializedName("adulto") ADULT ("adulto"),
    @SerializedName("ragazzo") CHILD ("ragazzo"),
    @SerializedName("anziano") SENIOR ("anziano"),
    @SerializedName("family")  FAMILY ("family"),
    @SerializedName("bicicletta")  BIKE ("bicicletta"),
    @SerializedName("animale")  ANIMAL ("animale"),
    @SerializedName("trans_adulto")  TRANS_ADULT ("trans_adulto"),
    @SerializedName("trans_ridotto")  TRANS_REDUCED ("trans_ridotto"),
    @SerializedName("unknown") UNKNOWN ("unknown")
}
