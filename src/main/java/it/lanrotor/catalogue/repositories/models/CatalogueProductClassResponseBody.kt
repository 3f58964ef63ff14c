/*
 * Product class parsed from JSON: "1" becomes FIRST, "2" becomes SECOND and "unica" becomes LONE,
 * with value keeping each wire string.
 */
package it.lanrotor.catalogue.repositories.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CatalogueProductClassResponseBody(val value: String) : Serializable, Parcelable {
    @SerializedName("1") FIRST("1"),
    @SerializedName("2") SECOND("2"),
    @SerializedName("unica") LONE("unica")
}
